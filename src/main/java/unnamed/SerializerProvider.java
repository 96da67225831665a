/*
 * Returns the shared RelativeLineToSerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {

    public final KSerializer serializer() {
        return RelativeLineToSerializer.INSTANCE;
    }
}
