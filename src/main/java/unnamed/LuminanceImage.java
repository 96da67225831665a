package unnamed;

/** An image's luminance, one byte (0 black to 255 white) a pixel, row by row. */
public final class LuminanceImage {
    public final int width;
    public final int height;
    private final byte[] luminance;

    public LuminanceImage(int width, int height, byte[] luminance) {
        this.width = width;
        this.height = height;
        this.luminance = luminance;
    }

    /** The luminance of ARGB pixels: (red + 2 green + blue) / 4. */
    public static LuminanceImage fromPixels(int[] pixels, int width, int height) {
        byte[] luminance = new byte[width * height];
        for (int k = 0; k < luminance.length; k++) {
            int pixel = pixels[k];
            luminance[k] = (byte) (((pixel >> 16 & 0xff) + 2 * (pixel >> 8 & 0xff) + (pixel & 0xff)) / 4);
        }
        return new LuminanceImage(width, height, luminance);
    }

    /** Row y, in row when it is long enough, else in a new array. */
    public byte[] getRow(int y, byte[] row) {
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(luminance, y * width, row, 0, width);
        return row;
    }

    /** All rows. */
    public byte[] getMatrix() {
        return luminance;
    }
}
