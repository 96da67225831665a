/*
 * A serializer for JSON elements. Decoding reads a whole element through a JSON decoder. Encoding
 * picks the primitive, object or array serializer from the element's runtime type. The descriptor
 * is taken once from JsonElementSerializer, so formats see the same shape as the library's own
 * element serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class x41 implements KSerializer {
    /**
     * The single shared instance; the class keeps no state besides the static descriptor.
     */
    public static final x41 a = new x41();
    /**
     * Built once at class load; getDescriptor() returns this same descriptor on every call.
     */
    public static final SerialDescriptor b = JsonElementSerializer.INSTANCE.getDescriptor();

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoder is converted by Objects2.asJsonDecoder first, so decoding uses the
        // JSON-specific decodeJsonElement.
        return Objects2.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonElement dimens = (JsonElement) obj;
        // verifyEncoder runs before any value is written.
        Objects2.verifyEncoder(encoder);
        if (dimens instanceof JsonPrimitive) {
            encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, (JsonPrimitive) dimens);
        } else if (dimens instanceof JsonObject) {
            encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, (JsonObject) dimens);
        } else if (dimens instanceof JsonArray) {
            encoder.encodeSerializableValue(JsonArraySerializer.INSTANCE, (JsonArray) dimens);
        } else {
            // Any other JsonElement subtype, and null (for which every instanceof is false), ends
            // in Logger2.fail().
            Logger2.fail();
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return b;
    }
}
