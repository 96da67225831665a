package unnamed;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A lock of one permit: tryAcquire takes it when free without blocking, acquire waits for it,
 * release gives it back. owner is who holds it, cleared on release (UPDATER clears it from the callers).
 */
public final class Gate {
    public static final AtomicReferenceFieldUpdater<Gate, Object> UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(Gate.class, Object.class, "owner");

    public volatile Object owner;
    private final Semaphore permit = new Semaphore(1);

    public final boolean tryAcquire() {
        return permit.tryAcquire();
    }

    // Waits until the permit is free and takes it (DetailsLoader's lock of one track's stems).
    public final void acquire() throws InterruptedException {
        permit.acquire();
    }

    public final void release(Object owner) {
        UPDATER.set(this, null);
        release();
    }

    // A release without a held permit is ignored, so the permits never grow past one.
    public final void release() {
        if (permit.availablePermits() == 0) {
            permit.release();
        }
    }
}
