package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.BooleanSerializer;

/** kotlinx.serialization's Boolean serializer under the name the code uses for it. */
public abstract class BooleanElementSerializer {
    public static final KSerializer INSTANCE = BooleanSerializer.INSTANCE;
}
