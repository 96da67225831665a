/*
 * Passes each argument of b straight to TextViews.text, in the same order, so its results are
 * those of TextViews.text: the content color for a zero color, 14sp for a zero size, and bold from
 * weight 600.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** TextViews.text under the status row's name. */
public final class TextKt {
    public static void b(String text, Chainable modifier, long color, long fontSize, FontWeights weight, Object fontStyle, long letterSpacing,
            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            Composer composer, int flags, int flags2, int defaults) {
        TextViews.text(text, modifier, color, fontSize, weight, fontStyle, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines,
                minLines, onTextLayout, composer, flags, flags2, defaults);
    }
}
