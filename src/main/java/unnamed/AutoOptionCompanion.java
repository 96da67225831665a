/*
 * Hands out the shared AutoOptionSerializer instance as this type's kotlinx serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class AutoOptionCompanion {
   public final KSerializer serializer() {
      return AutoOptionSerializer.INSTANCE;
   }
}
