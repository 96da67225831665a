/*
 * Builds a fresh ColumnPolicy on every call, ignoring the composer and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class Columns {
    public static ColumnPolicy policy(Object arrangement, HorizontalAlignment alignment, Composer composer, int flags) {
        return new ColumnPolicy(arrangement, alignment);
    }
}
