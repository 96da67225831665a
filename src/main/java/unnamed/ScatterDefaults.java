package unnamed;

import androidx.collection.ScatterMapKt;

/** androidx.collection's shared empty control group. */
public final class ScatterDefaults {
    public static final long[] emptyGroup = ScatterMapKt.EmptyGroup;

    private ScatterDefaults() {
    }
}
