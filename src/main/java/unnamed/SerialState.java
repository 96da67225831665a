package unnamed;

/**
 * One ring buffer of a SerialQueue. _state packs the head (bits 0 to 29), the tail (bits 30 to
 * 59) and a frozen flag (bit 60). A full buffer freezes: it takes no more offers or polls, and
 * grow() hands over a buffer twice as large holding the same elements in the same order.
 */
public final class SerialState {
    public static final NamedMarker FROZEN = new NamedMarker("REMOVE_FROZEN", (byte) 2);
    public static final long SIZE_OFFSET;

    private static final long MASK = 0x3FFFFFFFL;
    private static final long FROZEN_BIT = 1L << 60;

    private volatile long _state;
    private final Object[] array;
    private final int mask;
    private final boolean singleConsumer;
    private SerialState next;

    static {
        try {
            SIZE_OFFSET = UnsafeHolder.unsafe.objectFieldOffset(SerialState.class.getDeclaredField("_state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public SerialState(int capacity, boolean singleConsumer) {
        this.array = new Object[capacity];
        this.mask = capacity - 1;
        this.singleConsumer = singleConsumer;
    }

    /** 0 when added, 1 when this buffer is full or frozen (grow and retry there). */
    public synchronized int tryOffer(Object element) {
        long state = _state;
        if ((state & FROZEN_BIT) != 0) {
            return 1;
        }
        long head = state & MASK;
        long tail = (state >> 30) & MASK;
        if (((tail - head) & MASK) >= array.length) {
            _state = state | FROZEN_BIT;
            return 1;
        }
        array[(int) tail & mask] = element;
        _state = (state & ~(MASK << 30)) | (((tail + 1) & MASK) << 30);
        return 0;
    }

    /** The first element (removed), null when empty, or FROZEN once this buffer has grown. */
    public synchronized Object pollValue() {
        long state = _state;
        if ((state & FROZEN_BIT) != 0) {
            return FROZEN;
        }
        long head = state & MASK;
        long tail = (state >> 30) & MASK;
        if (head == tail) {
            return null;
        }
        Object element = array[(int) head & mask];
        array[(int) head & mask] = null;
        _state = (state & ~MASK) | ((head + 1) & MASK);
        return element;
    }

    /** Freezes this buffer and returns its successor, made once. */
    public synchronized SerialState grow() {
        long state = _state | FROZEN_BIT;
        _state = state;
        if (next == null) {
            SerialState bigger = new SerialState(array.length * 2, singleConsumer);
            long head = state & MASK;
            long tail = (state >> 30) & MASK;
            for (long i = head; i != tail; i = (i + 1) & MASK) {
                bigger.tryOffer(array[(int) i & mask]);
            }
            next = bigger;
        }
        return next;
    }
}
