package unnamed;

import android.os.Bundle;

/**
 * The public face of a StateRegistry: providers registered by key and restored state consumed by
 * key.
 */
public final class StateRegistryFacade {
    public final byte kind;
    public StateRegistry impl;

    public StateRegistryFacade(byte kind) {
        this.kind = kind;
    }

    public final SavedStateProvider getProvider(String key) {
        StateRegistry registry = impl;
        synchronized (registry.lock) {
            return (SavedStateProvider) registry.providers.get(key);
        }
    }

    public final void registerProvider(String key, SavedStateProvider provider) {
        StateRegistry registry = impl;
        synchronized (registry.lock) {
            if (registry.providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            registry.providers.put(key, provider);
        }
    }

    /**
     * The state restored for key, given out once. Null when nothing was saved under it.
     */
    public final Bundle consumeRestoredStateForKey(String key) {
        StateRegistry registry = impl;
        if (!registry.restored) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        Bundle state = registry.restoredState;
        if (state == null || !state.containsKey(key)) {
            return null;
        }
        Bundle result = state.getBundle(key);
        state.remove(key);
        if (state.isEmpty()) {
            registry.restoredState = null;
        }
        return result;
    }
}
