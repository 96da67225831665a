package unnamed;

import kotlinx.coroutines.internal.ConcurrentLinkedListNode;

/** Where a kotlinx list segment keeps its next link, for Unsafe reads and swaps (CommonUtils.findSegment). */
public final class SegmentLink {
    public static final long NEXT_OFFSET;

    static {
        try {
            NEXT_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(ConcurrentLinkedListNode.class.getDeclaredField("_next$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private SegmentLink() {
    }
}
