package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The encodings the code names: UTF-8 text and standard Base64. */
public final class Encodings {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
    public static final Base64.Encoder BASE64 = Base64.getEncoder();

    private Encodings() {
    }
}
