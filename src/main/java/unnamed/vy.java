package unnamed;

/** The color spaces under the short name ComposeUtils' color helpers use (see ColorSpaces). */
public final class vy {
    /** The sRGB primaries, x and y of red, green and blue. */
    public static final float[] a = {0.64f, 0.33f, 0.3f, 0.6f, 0.15f, 0.06f};
    public static final ColorSpace e = ColorSpaces.Srgb;
}
