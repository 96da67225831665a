package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Lets only the first close through. */
public final class CloseGuard {
    public final AtomicBoolean closed = new AtomicBoolean(false);

    /** True on the first call only. */
    public final boolean tryClose() {
        return this.closed.compareAndSet(false, true);
    }
}
