/*
 * Links an owner to its handle state. dispatch passes an input to the owner's handle method, and
 * returns Outcome.IGNORED when there is no owner or the owner returns null. release marks the
 * owner as needing an update and asks its updater for one. It then clears owner, cache, pool and
 * listener, so later calls see a detached handle.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class ActionHandle {
    public Disposable2 owner;
    public HandlePool pool;
    public SwissObjectIntMap cache;
    public int phase;
    public Tracker tracker;
    public Function2 listener;
    public int flags;

    public ActionHandle(Disposable2 disposable2) {
        this.owner = disposable2;
    }

    /**
     * A handle is active only while an owner is attached and a tracker exists that reports
     * tracking.
     */
    public final boolean isActive() {
        if (this.owner != null) {
            Tracker tracker = this.tracker;
            return tracker != null && tracker.isTracking();
        }
        return false;
    }

    public final Outcome dispatch(Object obj) {
        Disposable2 disposable2 = this.owner;
        if (disposable2 != null) {
            Outcome outcome = disposable2.handle(this, obj);
            if (outcome != null) {
                return outcome;
            }
        }
        return Outcome.IGNORED;
    }

    public final void release() {
        Disposable2 disposable2 = this.owner;
        if (disposable2 != null) {
            disposable2.needsUpdate = true;
            disposable2.updater.requestUpdate();
        }
        this.owner = null;
        this.cache = null;
        this.pool = null;
        this.listener = null;
    }

    public final void setHidden(boolean hidden) {
        // Bit 32 of flags holds the hidden state, and all other bits are kept as they are.
        this.flags = hidden ? this.flags | 32 : this.flags & ~32;
    }

    public final void setListener(Function2 callback) {
        this.listener = callback;
    }
}
