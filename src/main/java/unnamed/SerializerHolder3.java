/*
 * Returns the shared HandoverMoveSerializer instance as this type's KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder3 {

    public final KSerializer serializer() {
        return HandoverMoveSerializer.INSTANCE;
    }
}
