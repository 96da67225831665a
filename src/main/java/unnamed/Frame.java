package unnamed;

/** A node's layout coordinates: its size and how its positions map to other coordinates. */
public interface Frame {
    Frame parent();

    boolean isAttached();

    /** Width in the upper half, height in the lower. */
    long packedSize();

    long positionRelativeTo(Frame frame, long offset);

    long calculatePositionIn(Frame other, long offset);

    ViewStateHolder boundsIn(Frame bounds, boolean relative);

    default ViewStateHolder boundsRelativeTo(Frame frame, boolean clipBounds) {
        return boundsIn(frame, clipBounds);
    }

    long rootToLocal(long position);

    long localToRoot(long position);

    long localToWindow(long position);

    /** A position in these coordinates, in the window's (the root maps its corners this way). */
    default long transformPoint(long position) {
        return localToWindow(position);
    }
}
