package unnamed;

/**
 * A color as the UI code passes it: an sRGB ARGB int in the upper 32 bits of a long.
 */
public final class ColorValue {
    public static final long BLACK = 0xFF000000L << 32;
    public static final long WHITE = 0xFFFFFFFFL << 32;
    public static final long TRANSPARENT = 0L;
    /** No color given: the caller's default applies. */
    public static final long UNSPECIFIED = 16L;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** The packed value as an object. */
    public static ColorValue box(long value) {
        return new ColorValue(value);
    }

    public static long of(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** The color with its alpha set to alpha, 0 to 1. */
    public static long withAlpha(float alpha, long color) {
        return of(Math.round(alpha * 255.0F) << 24 | toArgb(color) & 0xFFFFFF);
    }

    public static int toArgb(long value) {
        return (int) (value >>> 32);
    }
}
