/*
 * Draws a spacer sized by its modifier by passing it to Gaps.space.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class BoxLayout {
    public static void spacer(Chainable modifier, Composer composer, int flags) {
        Gaps.space(composer, modifier);
    }
}
