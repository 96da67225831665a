package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** An int changed atomically through UPDATER; a() counts it down by one. */
public final class AtomicCounter {
    public static final AtomicIntegerFieldUpdater<AtomicCounter> UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(AtomicCounter.class, "a");

    public volatile int a;

    public AtomicCounter(int value) {
        this.a = value;
    }

    /** Counts down by one; the new value. */
    public int a() {
        return UPDATER.decrementAndGet(this);
    }
}
