package unnamed;

/** Sizes packed as width (high 32 bits) and height (low 32 bits). */
public final class PackedMath {
    /** The size brought within the packed constraints' min and max width and height. */
    public static long constrain(long constraints, long size) {
        int width = Math.max(Constraints.minWidth(constraints), Math.min(Constraints.maxWidth(constraints), (int) (size >> 32)));
        int height = Math.max(Constraints.minHeight(constraints), Math.min(Constraints.maxHeight(constraints), (int) size));
        return ((long) width) << 32 | (height & 0xffffffffL);
    }
}
