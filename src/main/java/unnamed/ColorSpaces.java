package unnamed;

/** The color spaces by index; a packed color keeps that index in its low 6 bits. */
public final class ColorSpaces {
    public static final ColorSpace Srgb = new ColorSpace("sRGB IEC61966-2.1", 0);
    /** The space of Color.Unspecified. */
    public static final ColorSpace Unspecified = new ColorSpace("None", 16);
    public static final ColorSpace[] colorSpaces = new ColorSpace[64];

    static {
        colorSpaces[0] = Srgb;
        colorSpaces[16] = Unspecified;
    }
}
