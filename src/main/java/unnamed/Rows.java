/*
 * Builds a Style from the arrangement and alignment; the composer and flags are ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class Rows {
    public static Style policy(Object arrangement, VerticalAlignment alignment, Composer composer, int flags) {
        return new Style(arrangement, alignment);
    }
}
