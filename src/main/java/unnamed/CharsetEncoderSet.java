package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The character sets a QR code's byte segments may use for some content: ISO-8859-1 (the default,
 * index 0, needing no ECI) and UTF-8 when some character needs it, plus a preferred set.
 * priorityIndex is the preferred set's index, -1 when there is none.
 */
public final class CharsetEncoderSet {
    public final CharsetEncoder[] encoders;
    public final int priorityIndex;

    public CharsetEncoderSet(String content, Charset preferred) {
        ArrayList<Charset> sets = new ArrayList<>();
        sets.add(StandardCharsets.ISO_8859_1);
        if (!StandardCharsets.ISO_8859_1.newEncoder().canEncode(content)) {
            sets.add(StandardCharsets.UTF_8);
        }
        if (preferred != null && !sets.contains(preferred)) {
            sets.add(preferred);
        }
        encoders = new CharsetEncoder[sets.size()];
        for (int k = 0; k < encoders.length; k++) {
            encoders[k] = sets.get(k).newEncoder();
        }
        priorityIndex = preferred == null ? -1 : sets.indexOf(preferred);
    }

    /** Part of the content in the set at index. */
    public byte[] encode(String text, int index) {
        return text.getBytes(encoders[index].charset());
    }
}
