package unnamed;

import android.util.Size;

/** Helpers on sizes: packed sizes (width in the high 32 bits, height in the low, as float bits) and camera sizes. */
public final class SizeUtils {
    public static final Size DEFAULT_SIZE = new Size(0, 0);

    public static boolean equal(long a, long b) {
        return a == b;
    }

    public static String format(long size) {
        return "Size(" + Float.intBitsToFloat((int) (size >> 32)) + ", " + Float.intBitsToFloat((int) size) + ")";
    }

    /** The smallest width the packed constraints allow: the width of a layout with no children. */
    public static int widthOf(long constraints) {
        return Constraints.minWidth(constraints);
    }

    /** The smallest height the packed constraints allow. */
    public static int heightOf(long constraints) {
        return Constraints.minHeight(constraints);
    }

    /** Width times height. */
    public static int area(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
