package unnamed;

/**
 * Text sizes in sp, packed as float bits with the sp marker in the upper half; 0 means the
 * default size.
 */
public final class TextUnits {
    public static long sp(int value) {
        return 1L << 32 | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }

    public static float value(long unit, float orElse) {
        return unit == 0L ? orElse : Float.intBitsToFloat((int) unit);
    }

    /** The unit type: the upper half (1L << 32 for sp). */
    public static long typeOf(long unit) {
        return unit & 0xFF00000000L;
    }

    public static float rawValue(long unit) {
        return Float.intBitsToFloat((int) unit);
    }
}
