package unnamed;

/** The scope children are placed in. */
public abstract class SubcomposeBase {
    /** Places the child with its top left at x, y (its centring offset added), with no layer. */
    public static void place(SubcomposeBase scope, SizeConstraintNode placeable, int x, int y) {
        long offset = placeable.offset;
        long position = (long) (x + (int) (offset >> 32)) << 32 | ((y + (int) offset) & 0xFFFFFFFFL);
        placeable.layout(position, 0.0F, null);
    }
}
