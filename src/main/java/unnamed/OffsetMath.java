package unnamed;

/** Offsets packed as two float bit patterns, x in the upper half and y in the lower. */
public abstract class OffsetMath {
    private static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    private static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    /** The offset rounded to whole pixels, packed as two ints. */
    public static long round(long offset) {
        return (long) Math.round(x(offset)) << 32 | (Math.round(y(offset)) & 0xFFFFFFFFL);
    }

    /** The length of the offset. */
    public static float distance(long offset) {
        return (float) Math.hypot(x(offset), y(offset));
    }

    public static long minus(long a, long b) {
        return (long) Float.floatToRawIntBits(x(a) - x(b)) << 32 | Float.floatToRawIntBits(y(a) - y(b)) & 0xFFFFFFFFL;
    }
}
