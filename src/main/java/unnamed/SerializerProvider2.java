package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class SerializerProvider2 {
    /**
     * Always returns the shared JsonPrimitive serializer. Nothing is built per call.
     */
    public final KSerializer serializer() {
        return JsonPrimitiveSerializer.INSTANCE;
    }
}
