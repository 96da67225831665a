package unnamed;

/** Packed value checks under their short name. */
public final class tx1 {
    private tx1() {
    }

    /** Whether two packed values are the same. */
    public static boolean f(long first, long second) {
        return first == second;
    }
}
