/*
 * Draws text through TextViews.text and changes one argument on the way: the FontStyles value is
 * reduced to its weight.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** TextViews.text, under the sound screen's name. */
public final class TextRenderer {
    public static void renderText(String text, Chainable modifier, long color, long fontSize, FontStyles style, Object fontStyle,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Composer composer, int flags, int flags2, int defaults) {
        // A null style passes a null weight, which TextViews.text draws as regular; a weight of
        // 600 or more draws bold.
        TextViews.text(text, modifier, color, fontSize, style != null ? style.weight : null, fontStyle, letterSpacing, decoration, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, composer, flags, flags2, defaults);
    }
}
