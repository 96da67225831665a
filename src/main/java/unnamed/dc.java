package unnamed;

import kotlin.collections.ArraysKt;

/** kotlin's array helpers under the short names their callers use. */
public final class dc {
    private dc() {
    }

    /** The index of the first element equal to value, or -1. */
    public static int A0(Object[] array, Object value) {
        return ArraysKt.indexOf(array, value);
    }

    /** Copies source[start..end) into dest from destOffset on; the ranges may overlap. */
    public static int[] o0(int[] source, int[] dest, int destOffset, int start, int end) {
        return ArraysKt.copyInto(source, dest, destOffset, start, end);
    }

    /** Whether array holds value. */
    public static boolean l0(int value, int[] array) {
        return ArraysKt.contains(array, value);
    }
}
