package unnamed;

public final class ColorMath {
    /** Packed colors are equal when their bits are. */
    public static boolean equalsColor(long a, long b) {
        return a == b;
    }
}
