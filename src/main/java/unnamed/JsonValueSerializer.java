package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

/** kotlinx.serialization's JsonElement serializer, which serializes a JSON object's values. */
public abstract class JsonValueSerializer {
    public static final KSerializer INSTANCE = JsonElementSerializer.INSTANCE;
}
