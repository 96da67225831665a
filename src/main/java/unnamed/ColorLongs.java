package unnamed;

/** The components of a packed colour, as Color reads them. */
public final class ColorLongs {
    public static float red(long color) {
        return Color.getRed(color);
    }

    public static float green(long color) {
        return Color.getGreen(color);
    }

    public static float blue(long color) {
        return Color.getBlue(color);
    }

    public static float alpha(long color) {
        return Color.getAlpha(color);
    }
}
