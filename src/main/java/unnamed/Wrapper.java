package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * What StateContinuation's effects hand back to undo them when they leave the composition: kind 0
 * the channel-group entry of a transition (kind 3), kind 1 the observer of a source (kind 16).
 * Neither undo is written yet.
 */
public final class Wrapper implements DisposableEffectResult {
    public final byte kind;
    public Object holder;
    public Object entry;

    public Wrapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
        throw new IllegalStateException("Wrapper kind " + kind);
    }
}
