/*
 * Text helpers. text forwards to TextViews.text unchanged, join appends a number to a prefix, and
 * replaceNewlines flattens text to one line.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class Texts {
    /** A line of text (see TextViews.text). */
    public static void text(String text, Chainable modifier, long color, long fontSize, FontWeights weight, Object fontStyle,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Composer composer, int flags, int flags2, int defaults) {
        TextViews.text(text, modifier, color, fontSize, weight, fontStyle, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines,
                minLines, onTextLayout, composer, flags, flags2, defaults);
    }

    /**
     * Example: join("Output ", 3) gives "Output 3".
     */
    public static String join(String prefix, int value) {
        return prefix + value;
    }

    /** The text on one line: each line break becomes a space. */
    public static String replaceNewlines(String text) {
        // A CRLF pair is replaced first so it becomes one space, not two; a lone \n or \r then
        // becomes a space each.
        return text.replace("\r\n", " ").replace('\n', ' ').replace('\r', ' ');
    }
}
