package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** kotlinx.serialization's String serializer, which serializes a JSON object's keys. */
public abstract class KeySerializer {
    public static final KSerializer INSTANCE = StringSerializer.INSTANCE;
}
