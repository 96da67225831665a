/*
 * Forwards a text call, with all of its styling arguments, to TextViews.text unchanged, so the
 * track panel draws text as the rest of the UI does.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class Labels {
    /**
     * TextViews.text, under the track panel's name.
     */
    public static void text(String text, Chainable modifier, long color, long fontSize, FontWeights weight, Object fontFamily,
            long letterSpacing, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Composer composer, int flags, int flags2, int defaults) {
        // The arguments keep their order, and the three flag words reach TextViews.text as given.
        TextViews.text(text, modifier, color, fontSize, weight, fontFamily, letterSpacing, align, lineHeight, overflow, softWrap, maxLines,
                minLines, onTextLayout, composer, flags, flags2, defaults);
    }
}
