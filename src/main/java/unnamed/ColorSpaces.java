package unnamed;

/** The color spaces by index; a packed color keeps that index in its low 6 bits. */
public final class ColorSpaces {
    public static final ColorSpace Srgb = new RgbColorSpace("sRGB IEC61966-2.1", RgbColorSpace.SRGB_PRIMARIES, RgbColorSpace.D65, 0);
    /** The space of Color.Unspecified. */
    public static final ColorSpace Unspecified = new RgbColorSpace("None", RgbColorSpace.SRGB_PRIMARIES, RgbColorSpace.D65, 16);
    /** Oklab, the space ComposeUtils.lerpColor blends in. */
    public static final ColorSpace Oklab = new OklabColorSpace("Oklab", 17);
    public static final ColorSpace[] colorSpaces = new ColorSpace[64];

    static {
        colorSpaces[0] = Srgb;
        colorSpaces[16] = Unspecified;
        colorSpaces[17] = Oklab;
    }
}
