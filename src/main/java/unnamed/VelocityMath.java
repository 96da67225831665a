package unnamed;

/** Velocity packed as x in the high and y in the low 32 bits, as Float bits. */
public final class VelocityMath {

    public static long scaledBy(float factor, long velocity) {
        return pack(xOf(velocity) * factor, yOf(velocity) * factor);
    }

    public static float xOf(long velocity) {
        return Float.intBitsToFloat((int) (velocity >> 32));
    }

    public static float yOf(long velocity) {
        return Float.intBitsToFloat((int) velocity);
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
