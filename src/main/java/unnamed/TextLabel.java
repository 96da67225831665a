/*
 * Draws a label by handing all eighteen arguments to TextViews.text unchanged. The color, size and
 * bold rules are therefore those of TextViews.text, and any change to how labels look belongs
 * there.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** A button's text label; draws with TextViews.text as cs2.b does. */
public final class TextLabel {

    public static void render(String text, Chainable modifier, long color, long fontSize, FontWeights weight, Object fontStyle,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Composer composer, int flags, int flags2, int defaults) {
        TextViews.text(text, modifier, color, fontSize, weight, fontStyle, letterSpacing, decoration, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, composer, flags, flags2, defaults);
    }
}
