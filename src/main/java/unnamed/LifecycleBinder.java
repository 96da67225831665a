/*
 * Ties a registry entry to a lifecycle. attach adds this as an observer and stores the entry under
 * key, and a destroy event unregisters it so attaching becomes possible again.
 */
package unnamed;

public final class LifecycleBinder implements ResultListener, AutoCloseable {
    public boolean attached;
    public Registry registry;
    public String key;

    public final void attach(SurfaceSettings surfaceSettings, ActivityLifecycle lifecycle) {
        surfaceSettings.getClass();
        lifecycle.getClass();
        // A second attach before destroy only warns, so the observer is never added twice.
        if (this.attached) {
            ErrorUtils.warn("Already attached to lifecycleOwner");
            return;
        }
        this.attached = true;
        lifecycle.addObserver(this);
        surfaceSettings.put(this.key, (Holder) this.registry.entry.value);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onResult(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
