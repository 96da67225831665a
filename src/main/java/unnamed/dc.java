package unnamed;

/** Array helpers under the short name their callers use. */
public final class dc {
    private dc() {
    }

    /** The index of the first element equal to value, or -1. */
    public static int A0(Object[] array, Object value) {
        for (int i = 0; i < array.length; i++) {
            if (Objects2.areEqual(array[i], value)) {
                return i;
            }
        }
        return -1;
    }

    /** Copies source[start..end) into dest from destOffset on; the ranges may overlap. */
    public static int[] o0(int[] source, int[] dest, int destOffset, int start, int end) {
        System.arraycopy(source, start, dest, destOffset, end - start);
        return dest;
    }

    /** Whether array holds value. */
    public static boolean l0(int value, int[] array) {
        for (int element : array) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }
}
