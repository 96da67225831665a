/*
 * Saves and restores the state of every saved-state handle through one registry key.
 * performRestore runs once, merging the registry's restored bundle over any earlier one, then
 * reads viewModel. saveState writes the restored bundle back with each live handle's current state
 * on top. It then clears restored, so a later performRestore reads from the registry again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

/**
 * Keeps the saved-state handles' state across recreation under
 * "androidx.lifecycle.internal.SavedStateHandlesProvider".
 */
public final class HandlesProvider implements SavedStateProvider {
    public StateRegistryFacade registry;
    public LazyValue viewModel;
    public boolean restored;
    public Bundle restoredState;

    public final void performRestore() {
        // This guard means the registry's bundle is consumed only once per restore.
        if (restored) {
            return;
        }
        Bundle state = registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle merged = new Bundle();
        if (restoredState != null) {
            // Earlier state goes in first, so the registry's values win for any key both bundles
            // hold.
            merged.putAll(restoredState);
        }
        if (state != null) {
            merged.putAll(state);
        }
        restoredState = merged;
        restored = true;
        viewModel.getValue();
    }

    @Override
    public final Bundle saveState() {
        Bundle out = new Bundle();
        // Restored keys that no live handle claims are kept and saved again.
        if (restoredState != null) {
            out.putAll(restoredState);
        }
        // Each live handle's current state replaces what was restored under its key.
        for (Map.Entry<?, ?> handle : ((Map<?, ?>) viewModel.getValue()).entrySet()) {
            out.putBundle((String) handle.getKey(), ((SavedStateProvider) handle.getValue()).saveState());
        }
        restored = false;
        return out;
    }
}
