package unnamed;

/** A color held as an object: a is its packed value. */
public final class ny {
    public final long a;

    public ny(long a) {
        this.a = a;
    }

    public static ny a(long color) {
        return new ny(color);
    }

    /** The color with the given alpha. */
    public static long c(float alpha, long color) {
        return ColorValue.withAlpha(alpha, color);
    }

    /** Read only to load the colour helpers first; its value is not used. */
    public static final int h = 0;

    /** Read only to load the colour helpers first, as h; its value is not used. */
    public static final int initMarker = 0;

    /** A packed color as text: Color(red, green, blue, alpha, space name). */
    public static String describe(long color) {
        return "Color(" + h(color) + ", " + g(color) + ", " + e(color) + ", " + d(color) + ", " + f(color).name + ")";
    }

    /** The alpha of a packed color. */
    public static float d(long color) {
        return Color.getAlpha(color);
    }

    /** The third component (blue in RGB spaces). */
    public static float e(long color) {
        return Color.getBlue(color);
    }

    /** The second component (green in RGB spaces). */
    public static float g(long color) {
        return Color.getGreen(color);
    }

    /** The first component (red in RGB spaces). */
    public static float h(long color) {
        return Color.getRed(color);
    }

    /** The color converted to the given space. */
    public static long b(long color, ColorSpace space) {
        return Color.transform(color, space);
    }

    /** The space a packed color is in. */
    public static ColorSpace f(long color) {
        return Color.getColorSpace(color);
    }
}
