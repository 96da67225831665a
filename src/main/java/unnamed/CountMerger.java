/*
 * Sums two Integer counts for Map.merge, so merging 1 into an existing 3 stores 4.
 */
package unnamed;

import java.util.function.BiFunction;

/** Map.merge function adding the counts. */
public final class CountMerger implements BiFunction {
    @Override
    public final Object apply(Object old, Object add) {
        return ((Integer) old) + ((Integer) add);
    }
}
