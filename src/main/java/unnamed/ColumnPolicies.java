/*
 * A second wrapper over Columns.policy, forwarding all four arguments unchanged to it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ColumnPolicies {
    public static ColumnPolicy measurePolicy(Object arrangement, HorizontalAlignment alignment, Composer composer, int flags) {
        return Columns.policy(arrangement, alignment, composer, flags);
    }
}
