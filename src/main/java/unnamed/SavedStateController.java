package unnamed;

import android.os.Bundle;

import java.util.Map;

/**
 * Restores an owner's StateRegistry from the activity's saved state and writes it back. The
 * same role as MixedHelper kind 21 (restoreState, saveState), which can't be built yet.
 */
public final class SavedStateController {
    public static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    public final byte kind;
    public StateRegistry impl;
    public StateRegistryFacade registry;

    public SavedStateController(byte kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Attaches the registry if needed; restoring is allowed once, before the owner is started.
     */
    public final void performRestore(Bundle savedState) {
        StateRegistry registry = impl;
        if (!registry.attached) {
            registry.performAttach();
        }
        LifecycleState state = registry.owner.getLifecycle().state;
        if (state.compareTo(LifecycleState.STARTED) >= 0) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + state);
        }
        if (registry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        registry.restoredState = savedState != null && savedState.containsKey(KEY) ? savedState.getBundle(KEY) : null;
        registry.restored = true;
    }

    /**
     * Unconsumed restored state first, then each provider's state under its key; nothing is
     * written when there is no state at all.
     */
    public final void performSave(Bundle outBundle) {
        StateRegistry registry = impl;
        Bundle state = new Bundle();
        if (registry.restoredState != null) {
            state.putAll(registry.restoredState);
        }
        synchronized (registry.lock) {
            for (Object entry : registry.providers.entrySet()) {
                Map.Entry provider = (Map.Entry) entry;
                state.putBundle((String) provider.getKey(), ((SavedStateProvider) provider.getValue()).saveState());
            }
        }
        if (!state.isEmpty()) {
            outBundle.putBundle(KEY, state);
        }
    }
}
