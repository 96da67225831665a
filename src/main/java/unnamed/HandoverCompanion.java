/*
 * Returns SharedHandoverSerializer.INSTANCE as the serializer for SharedHandover.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** SharedHandover's companion object. */
public final class HandoverCompanion {
    public final KSerializer serializer() {
        return SharedHandoverSerializer.INSTANCE;
    }
}
