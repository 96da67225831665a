/*
 * Returns the KSerializer held in x41.a on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider3 {
   public final KSerializer serializer() {
      return x41.a;
   }
}
