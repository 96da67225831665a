package unnamed;

/** Constants of packed colors: the sRGB space index and Color.Unspecified. */
public final class ColorConstants {
    public static final int colorSpaceId = 0;
    public static final int defaultFlag = 0;
    public static final long Unspecified = 16L;
}
