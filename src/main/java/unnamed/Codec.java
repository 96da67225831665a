package unnamed;

import java.util.Base64;
import kotlinx.serialization.json.Json;

/** Text forms of handover payloads: Base64 for bytes, JSON for the payload itself. */
public final class Codec {
    public static final Json json = Json.Default;

    private Codec() {
    }

    public static String b64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
