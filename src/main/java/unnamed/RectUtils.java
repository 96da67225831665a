package unnamed;

/** Rect helpers. */
public final class RectUtils {
    private RectUtils() {
    }

    /** The rect's width and height packed as FloatBits packs an offset. */
    public static long sizeOf(ViewStateHolder rect) {
        return FloatBits.pack(rect.right - rect.left, rect.bottom - rect.top);
    }
}
