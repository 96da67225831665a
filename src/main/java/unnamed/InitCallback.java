package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Told when the emoji font has loaded (InitCallbackRunner): loadedState turns true and target's
 * font-load state becomes a fixed true (or a fixed false when loading failed).
 */
public final class InitCallback {
    public MutableState loadedState;
    public ResourceBridge target;
}
