/*
 * Returns the shared ValueSerializers instance as its KSerializer on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder2 {
    public final KSerializer serializer() {
        return ValueSerializers.INSTANCE;
    }
}
