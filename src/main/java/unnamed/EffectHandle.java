package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** What the camera-permission effect (StateContinuation's default kind) hands back: nothing to undo. */
public final class EffectHandle implements DisposableEffectResult {
    @Override
    public void dispose() {
    }
}
