package unnamed;

public abstract class DpSizes {
    /** Width and height in dp packed as float bits, width in the upper half. */
    public static long pack(float width, float height) {
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }
}
