package unnamed;

/** QR code helpers: data masks (numbered 1 to 8) and error correction levels (1 L to 4 H). */
public final class xo {

    /** The ids of the first n data masks, 1 to n; mask k (0 to 7) has id k + 1. */
    public static int[] D(int n) {
        int[] ids = new int[n];
        for (int k = 0; k < n; k++) {
            ids[k] = k + 1;
        }
        return ids;
    }

    /** Whether the data mask with this id flips the module at row i, column j. */
    public static boolean a(int mask, int i, int j) {
        switch (mask) {
            case 1:
                return (i + j & 1) == 0;
            case 2:
                return (i & 1) == 0;
            case 3:
                return j % 3 == 0;
            case 4:
                return (i + j) % 3 == 0;
            case 5:
                return (i / 2 + j / 3 & 1) == 0;
            case 6:
                return i * j % 2 + i * j % 3 == 0;
            case 7:
                return (i * j % 2 + i * j % 3 & 1) == 0;
            case 8:
                return ((i + j) % 2 + i * j % 3 & 1) == 0;
            default:
                throw new IllegalArgumentException("Bad mask " + mask);
        }
    }

    /** A level's index (0 L to 3 H) into a version's block table. */
    public static int B(int level) {
        return level - 1;
    }

    /** A step of a data class's hashCode: (hash + the list's hash) * multiplier. */
    public static int e(int hash, int multiplier, java.util.List list) {
        return (hash + list.hashCode()) * multiplier;
    }
}
