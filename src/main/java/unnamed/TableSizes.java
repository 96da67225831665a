package unnamed;

import androidx.collection.ScatterMapKt;

/** Sizing of the hash tables' control words, as androidx.collection's ScatterMap does it. */
public final class TableSizes {
    /** The control words of a table with no slots: one group ending in the sentinel. */
    public static final long[] EMPTY_CONTROL = ScatterMapKt.EmptyGroup;

    private TableSizes() {
    }

    /** Slots needed to hold count entries under the load factor. */
    public static int capacityFor(int count) {
        return ScatterMapKt.unloadedCapacity(count);
    }

    /** The capacity rounded up to one less than a power of two, 0 for 0. */
    public static int roundUpPow2(int capacity) {
        return ScatterMapKt.normalizeCapacity(capacity);
    }

    /** Entries a table of this capacity takes before it must grow. */
    public static int growthLeftFor(int capacity) {
        return ScatterMapKt.loadedCapacity(capacity);
    }

    public static int nextCapacityFor(int capacity) {
        return ScatterMapKt.nextCapacity(capacity);
    }
}
