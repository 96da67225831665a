package unnamed;

public abstract class TextUnitFactory {
    /** A text size: the unit type in the upper half, the value's float bits in the lower. */
    public static long pack(float value, long type) {
        return type | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }
}
