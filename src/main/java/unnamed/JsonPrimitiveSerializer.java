package unnamed;
import kotlin.jvm.internal.Reflection;

public final class JsonPrimitiveSerializer implements KSerializer {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    /**
     * The OPEN kind has no fixed element list. The name is the descriptor's serial name.
     */
    public static final PrimitiveDescriptor descriptor = SoundPanels.buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", SerialKinds.OPEN, new SerialDescriptor[0], new PrimitiveBuilder((byte) 28));

    @Override
    public final Object deserialize(Decoder2 decoder) {
        // Only a JSON decoder is accepted here.
        JsonDecoder jsonDecoderAsJsonDecoder = Objects2.asJsonDecoder(decoder);
        JsonElement jsonElementDecodeJsonElement = jsonDecoderAsJsonDecoder.decodeJsonElement();
        if (jsonElementDecodeJsonElement instanceof JsonPrimitive) {
            return (JsonPrimitive) jsonElementDecodeJsonElement;
        }
        String message = "Unexpected JSON element, expected JsonPrimitive, had " + Reflection.getOrCreateKotlinClass(jsonElementDecodeJsonElement.getClass());
        String string = null;
        // The element's text is added to the error only when pretty printing is on. The truncate
        // limit is -1.
        if (jsonDecoderAsJsonDecoder.json().config.prettyPrint) {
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
        jsonPrimitive.getClass();
        Objects2.verifyJsonEncoder(encoder);
        // The marker singleton goes through its own serializer. Every other primitive is cast to
        // JsonLiteral, so any other subtype throws here.
        if (jsonPrimitive instanceof SerializerCompanion) {
            encoder.encodeSerializableValue(Serializer.INSTANCE, SerializerCompanion.INSTANCE);
        } else {
            encoder.encodeSerializableValue(LiteralSerializer.INSTANCE, (JsonLiteral) jsonPrimitive);
        }
    }
}
