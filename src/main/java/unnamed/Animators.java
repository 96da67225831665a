/*
 * Wraps Compose's animateFloatAsState as a ReadableValue that reads the current state value on
 * each call.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class Animators {
    /**
     * animateFloatAsState: a state that moves to target along spec.
     */
    public static ReadableValue animateFloat(float target, AnimationSpec spec, String label, Composer composer, int flags, int defaults) {
        // 0.01 is the visibility threshold and null the finish listener; this method's flags and
        // defaults are not forwarded.
        State state = AnimateAsStateKt.animateFloatAsState(target, spec, 0.01F, label, null, composer, 0, 0);
        return state::getValue;
    }
}
