package unnamed;

/** Rect helpers of the transitions. */
public final class TransitionHelper {
    private TransitionHelper() {
    }

    /** The rect at offset of size, both packed as FloatBits packs an offset. */
    public static ViewStateHolder rectOf(long offset, long size) {
        float left = FloatBits.x(offset);
        float top = FloatBits.y(offset);
        return new ViewStateHolder(left, top, left + FloatBits.x(size), top + FloatBits.y(size));
    }
}
