package unnamed;

import java.nio.charset.StandardCharsets;

import kotlinx.serialization.DeserializationStrategy;

public final class Serializers {
    /**
     * Each call returns the one shared instance; no serializer is created.
     */
    public final ValueSerializer serializer() {
        return DefaultSerializer.INSTANCE;
    }

    /** The body of a set message (WireFormat) read back; null when it isn't one. */
    public static <T> T decode(DeserializationStrategy<T> serializer, byte[] data) {
        try {
            return Codec.json.decodeFromString(serializer, new String(data, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
