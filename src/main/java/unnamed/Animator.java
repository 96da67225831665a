package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import kotlin.coroutines.Continuation;

/** Animatable's suspend calls with an explicit continuation, which Kotlin code cannot pass. */
public final class Animator {

    /** mask marks the defaulted arguments as Kotlin passes them: 4 initial velocity, 8 block. */
    public static Object animateTo(Animatable animatable, Object target, AnimationSpec spec, Continuation continuation, int mask) {
        return animatable.animateTo(target, spec, animatable.getVelocity(), null, continuation);
    }
}
