/*
 * Keeps the current SerialState in a volatile field that is read and swapped through Unsafe, with
 * no locks. offer and poll delegate to that state. When it reports that it must be replaced, they
 * install state.grow() with a compare-and-swap and retry on whatever state is current. A failed
 * swap only means another thread already replaced it.
 */
package unnamed;

/**
 * A lock-free FIFO queue of tasks.
 */
public class SerialQueue {
    public static final long stateOffset;
    private volatile Object _cur$volatile = new SerialState(8, false);

    static {
        try {
            stateOffset = UnsafeHolder.unsafe.objectFieldOffset(SerialQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final boolean offer(Runnable runnable) {
        while (true) {
            SerialState state = (SerialState) UnsafeHolder.unsafe.getObjectVolatile(this, stateOffset);
            int result = state.tryOffer(runnable);
            // Result 0 means the task was queued and 1 means the state must be replaced. Result 2
            // means the task is refused, so offer returns false.
            if (result == 0) return true;
            if (result == 1) {
                // Handle resize and move to the next level
                UnsafeHolder.unsafe.compareAndSwapObject(this, stateOffset, state, state.grow());
                continue;
            }
            if (result == 2) return false;
        }
    }

    public final int size() {
        SerialState arraystate = (SerialState) UnsafeHolder.unsafe.getObjectVolatile(this, stateOffset);
        arraystate.getClass();

        long v = UnsafeHolder.unsafe.getLongVolatile(arraystate, SerialState.SIZE_OFFSET);
        // The state word holds one 30-bit counter in bits 0 to 29 and another in bits 30 to 59.
        // Size is the high counter minus the low one, masked to 30 bits, which survives
        // wrap-around: 2 minus 1073741822 gives 4.
        return (((int) ((v & 0xFFFFFFFC0000000L) >> 30)) - (int) (v & 0x3FFFFFFFL)) & 1073741823;
    }


    public final Object poll() {
        SerialState arraystate;

        while (true) {
            arraystate = (SerialState) UnsafeHolder.unsafe.getObjectVolatile(this, stateOffset);
            Object value = arraystate.pollValue();
            if (value != SerialState.FROZEN) {
                return value;
            }
            SerialState next = arraystate.grow();
            UnsafeHolder.unsafe.compareAndSwapObject(this, stateOffset, arraystate, next);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
