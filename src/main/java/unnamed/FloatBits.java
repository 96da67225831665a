package unnamed;

/**
 * A 2D offset packed in a long: x in the upper 32 bits, y in the lower, each as float bits. The
 * instance form boxes one packed value, read as bits or packed.
 */
public final class FloatBits {
    public final long bits;
    public final long packed;

    public FloatBits(long packed) {
        this.bits = packed;
        this.packed = packed;
    }

    public static FloatBits of(long packed) {
        return new FloatBits(packed);
    }

    public static FloatBits fromBits(long bits) {
        return new FloatBits(bits);
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    public static long add(long a, long b) {
        return plus(a, b);
    }

    public static long minus(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }

    public static long scale(float factor, long packed) {
        return pack(x(packed) * factor, y(packed) * factor);
    }

    public static float length(long packed) {
        float x = x(packed);
        float y = y(packed);
        return (float) Math.sqrt(x * x + y * y);
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static boolean offsetEquals(long a, long b) {
        return a == b;
    }

    public static String offsetToString(long packed) {
        return "Offset(" + x(packed) + ", " + y(packed) + ")";
    }

    /** The earlier of two starts. */
    public static long combine(long a, long b) {
        return Math.min(a, b);
    }
}
