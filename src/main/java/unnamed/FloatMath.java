package unnamed;

/** x and y of two floats packed in a long (x in the high 32 bits). */
public final class FloatMath {
    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
