/*
 * A scoped coroutine whose completion goes through tryResume, which reads and swaps a volatile
 * decision field by its raw offset through Unsafe.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import sun.misc.Unsafe;

public final class SafeContinuation2 extends ScopedCoroutine {
    public static final long stateOffset;
    private volatile int _decision$volatile;

    static {
        try {
            // Any failure to find the field is rethrown unchecked, which fails class
            // initialization.
            stateOffset = UnsafeHolder.UNSAFE.objectFieldOffset(SafeContinuation2.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    @Override
    public final void afterCompletion(Object obj) {
        tryResume(obj);
    }

    @Override
    public final void tryResume(Object result) {
        Unsafe unsafe;
        long offset;
        // Decision states: 0 undecided, 1 suspended, 2 resumed.
        do {
            unsafe = UnsafeHolder.UNSAFE;
            offset = stateOffset;
            // When the result arrives while the state is undecided, the swap to 2 records that
            // without resuming. A lost swap means the field changed in the meantime, so the loop
            // reads it again.
            int decision = unsafe.getIntVolatile(this, offset);
            if (decision != 0) {
                if (decision == 1) {
                    ComposeUtils.resume(ActionHandler.intercept(this.continuation), CacheKeys.recover(result));
                    return;
                }
                Logger3.error("Already resumed");
                return;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, 0, 2));
    }

    public SafeContinuation2(Continuation continuation, CoroutineContext transformer2) {
        super(continuation, transformer2);
    }

    /**
     * T is inferred as an unchecked type at the call site, which lets a checked throwable pass out
     * of the static block.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
