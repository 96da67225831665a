package unnamed;

/** Builds packed colors in the layout Color describes. */
public final class ColorSpaceVerifier {
    /** An sRGB color from an ARGB int, e.g. 0xFF000000 for black. */
    public static long define(long argb) {
        return argb << 32;
    }

    /**
     * sRGB keeps 8-bit channels; any other space keeps half-float red, green and blue, a 10-bit
     * alpha and its index.
     */
    public static long pack(float red, float green, float blue, float alpha, ColorSpace space) {
        if (space.id == 0) {
            int argb = (int) (alpha * 255.0f + 0.5f) << 24 | (int) (red * 255.0f + 0.5f) << 16
                    | (int) (green * 255.0f + 0.5f) << 8 | (int) (blue * 255.0f + 0.5f);
            return define(argb & 0xFFFFFFFFL);
        }
        long a = (long) (Math.max(0.0f, Math.min(alpha, 1.0f)) * 1023.0f + 0.5f);
        return (half(red) & 0xFFFFL) << 48 | (half(green) & 0xFFFFL) << 32 | (half(blue) & 0xFFFFL) << 16
                | (a & 1023L) << 6 | (space.id & 63L);
    }

    /** A float as a half-precision float, rounded towards zero. */
    public static short half(float value) {
        int bits = Float.floatToRawIntBits(value);
        int sign = (bits >>> 16) & 0x8000;
        int exponent = ((bits >>> 23) & 0xFF) - 112;
        int mantissa = (bits >>> 13) & 0x3FF;
        if (((bits >>> 23) & 0xFF) == 0xFF) {
            return (short) (sign | 0x7C00 | (mantissa != 0 ? 0x200 : 0));
        }
        if (exponent <= 0) {
            return (short) sign;
        }
        if (exponent >= 31) {
            return (short) (sign | 0x7C00);
        }
        return (short) (sign | exponent << 10 | mantissa);
    }
}
