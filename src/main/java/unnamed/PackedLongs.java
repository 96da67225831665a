package unnamed;

/** Packed long values compared by value. */
public final class PackedLongs {
    public static boolean equal(long a, long b) {
        return a == b;
    }
}
