package unnamed;

import java.nio.charset.StandardCharsets;
import kotlinx.serialization.SerializationStrategy;

/** The body of a set message: the model as JSON, in UTF-8. */
public final class WireFormat {
    private WireFormat() {
    }

    public static byte[] encode(SerializationStrategy serializer, Object value) {
        return Codec.json.encodeToString(serializer, value).getBytes(StandardCharsets.UTF_8);
    }
}
