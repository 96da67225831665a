package unnamed;

/** Helpers on packed colors (see Color). */
public final class ColorUtils {
    /** Packed colors are equal when their bits are. */
    public static boolean equal(long a, long b) {
        return a == b;
    }

    public static boolean colorEquals(long a, long b) {
        return a == b;
    }

    public static boolean isSameColor(long a, long b) {
        return a == b;
    }

    public static boolean sameColor(long a, long b) {
        return a == b;
    }

    /** The color with its alpha replaced. */
    public static long withAlpha(float alpha, long color) {
        return Color.withAlpha(alpha, color);
    }
}
