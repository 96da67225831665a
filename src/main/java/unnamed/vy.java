package unnamed;

/** The color spaces under the short name ComposeUtils' color helpers use (see ColorSpaces). */
public final class vy {
    /** The sRGB primaries, x and y of red, green and blue. */
    public static final float[] a = RgbColorSpace.SRGB_PRIMARIES;
    public static final ColorSpace e = ColorSpaces.Srgb;
    public static final ColorSpace x = ColorSpaces.Oklab;
}
