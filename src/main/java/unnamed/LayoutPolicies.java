package unnamed;

import androidx.compose.runtime.Composer;

public final class LayoutPolicies {
    /** A column's policy with the arrangement and alignment. */
    public static LayoutPolicy create(Object arrangement, HorizontalAlignment alignment, Composer composer, int flags) {
        ColumnPolicy column = Columns.policy(arrangement, alignment, composer, flags);
        return column::measure;
    }
}
