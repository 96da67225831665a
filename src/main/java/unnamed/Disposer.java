package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * What TaskDispatcher's effects (kinds 11, 12, 16, 17) hand back to undo them when they leave the
 * composition. Kind 2 takes the saved-state provider kind 16 registered off its registry; kinds 0,
 * 1 (the registrars' entries) and 3 are not written yet.
 */
public final class Disposer implements DisposableEffectResult {
    public final byte kind;
    public Object owner;
    public Object entry;
    public Object payload;

    public Disposer(byte kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 2: {
                SavedStateHolder holder = (SavedStateHolder) owner;
                holder.registry.providers.remove(entry);
                return;
            }
            default:
                throw new IllegalStateException("Disposer kind " + kind);
        }
    }
}
