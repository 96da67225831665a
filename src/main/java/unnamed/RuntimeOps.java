package unnamed;

public final class RuntimeOps {
    /** A packed sRGB color (ColorValue) as a platform color long. */
    public static long toArgb(long color) {
        return android.graphics.Color.pack(ColorValue.toArgb(color));
    }
}
