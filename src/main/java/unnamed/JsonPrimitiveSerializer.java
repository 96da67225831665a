/*
 * kotlinx.serialization serializer for JsonPrimitive that works only with the JSON format.
 * deserialize reads one whole JsonElement and accepts it only if it is a primitive. For anything
 * else it throws ErrorMessageException naming the element's class, and includes the element text
 * when pretty printing is enabled. serialize sends JsonNull to JsonNullSerializer and every other
 * primitive to LiteralSerializer.
 */
package unnamed;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonPrimitiveSerializer implements KSerializer {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    /**
     * Open-kind descriptor under the library's JsonPrimitive serial name. It has no element
     * descriptors, and its builder comes from PrimitiveBuilder kind 28.
     */
    public static final SerialDescriptor descriptor = SoundPanels.buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", SerialKinds.OPEN, new SerialDescriptor[0], new PrimitiveBuilder((byte) 28));

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonDecoder jsonDecoderAsJsonDecoder = Objects2.asJsonDecoder(decoder);
        JsonElement jsonElementDecodeJsonElement = jsonDecoderAsJsonDecoder.decodeJsonElement();
        // Objects and arrays fail this check and fall through to the exception below.
        if (jsonElementDecodeJsonElement instanceof JsonPrimitive) {
            return (JsonPrimitive) jsonElementDecodeJsonElement;
        }
        String message = "Unexpected JSON element, expected JsonPrimitive, had " + Reflection.getOrCreateKotlinClass(jsonElementDecodeJsonElement.getClass());
        String string = null;
        // The element's text is added to the message only when the Json configuration has
        // prettyPrint on. Otherwise string stays null.
        if (jsonDecoderAsJsonDecoder.getJson().getConfiguration().getPrettyPrint()) {
            JsonElement element = jsonElementDecodeJsonElement;
            String string2 = element.toString();
            string = AnimationUtils2.truncate(string2, -1).toString();
        }
        throw new ErrorMessageException(AnimationUtils2.buildMessage(-1, message, null, null, string));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        // getClass acts as a null check. A null value throws NullPointerException here.
        jsonPrimitive.getClass();
        Objects2.verifyJsonEncoder(encoder);
        // JsonPrimitive is sealed with JsonNull and JsonLiteral as subclasses. Any non-null
        // primitive is therefore a JsonLiteral and the cast holds.
        if (jsonPrimitive instanceof JsonNull) {
            encoder.encodeSerializableValue(JsonNullSerializer.INSTANCE, JsonNull.INSTANCE);
        } else {
            encoder.encodeSerializableValue(LiteralSerializer.INSTANCE, (JsonLiteral) jsonPrimitive);
        }
    }
}
