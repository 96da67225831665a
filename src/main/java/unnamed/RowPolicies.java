/*
 * Builds a RowPolicy from the arrangement and alignment alone; the composer and flags go unused.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class RowPolicies {
    public static RowPolicy measurePolicy(Object arrangement, VerticalAlignment alignment, Composer composer, int flags) {
        return new RowPolicy(arrangement, alignment);
    }
}
