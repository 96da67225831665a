package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

/**
 * The saved-state registry of one owner: providers by key, and the state restored for them.
 */
public final class StateRegistry {
    public RegistryOwner owner;
    public AttachCallback onAttach;
    public LockObject lock;
    public LinkedHashMap providers;
    public boolean restoreAllowed;
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;

    /**
     * Runs once, while the owner is still INITIALIZED. Saving is allowed while the owner is
     * started.
     */
    public final void performAttach() {
        ActivityLifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.state != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        onAttach.invoke();
        ObserverWrapper savingObserver = new ObserverWrapper((byte) 0);
        savingObserver.target = this;
        lifecycle.addObserver(savingObserver);
        attached = true;
    }
}
