package unnamed;

/** Checks and value packing under their short name. */
public final class uc2 {
    private uc2() {
    }

    /** Throws IllegalStateException with message when the condition is false. */
    public static void h(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** A velocity of x and y as float bits in one long, x in the high 32 bits. */
    public static long b(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
