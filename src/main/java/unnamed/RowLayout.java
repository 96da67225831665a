/*
 * Forwards to Rows.policy, which ignores the composer and the flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class RowLayout {
    public static Style measurePolicy(Object arrangement, VerticalAlignment alignment, Composer composer, int flags) {
        return Rows.policy(arrangement, alignment, composer, flags);
    }
}
