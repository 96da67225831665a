/*
 * Holds one shared Range from 0 to 0, built at class load.
 */
package unnamed;

import android.util.Range;

public abstract class ZeroIntegerRange {
    public static final Range ZERO_RANGE = new Range<>(0, 0);
}
