package unnamed;

/**
 * A color as the UI code passes it: an sRGB ARGB int in the upper 32 bits of a long.
 */
public final class ColorValue {
    public static final long BLACK = 0xFF000000L << 32;
    public static final long WHITE = 0xFFFFFFFFL << 32;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long of(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    public static int toArgb(long value) {
        return (int) (value >>> 32);
    }
}
