package unnamed;

/**
 * The composition a recompose scope (ActionHandle) belongs to: it takes the scope's invalidations,
 * asks its updater for a new pass while it needs one, and ignores everything once disposed.
 */
public class Disposable2 {
    /** Asked for a new pass when a scope of the composition was invalidated or released. */
    public interface Updater {
        void requestUpdate();
    }

    public boolean needsUpdate;
    public boolean disposed;
    public Updater updater;

    public Outcome handle(ActionHandle scope, Object instance) {
        if (disposed) {
            return Outcome.IGNORED;
        }
        needsUpdate = true;
        if (updater != null) {
            updater.requestUpdate();
        }
        return Outcome.SCHEDULED;
    }

    public void dispose() {
        disposed = true;
    }
}
