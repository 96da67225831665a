/*
 * Holds UTF-8 as one shared constant for code needing a Charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** kotlin.text.Charsets.UTF_8 */
public final class Charsets {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
