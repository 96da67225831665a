package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.UIntSerializer;

/** kotlinx.serialization's unsigned int serializer under the name the code uses for it. */
public abstract class IntAdapter {
    public static final KSerializer INSTANCE = UIntSerializer.INSTANCE;
}
