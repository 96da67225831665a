/*
 * Coroutine body that animates the Animatable held in layer.c toward target using spec. create
 * copies the captured layer, target and spec onto a new continuation, and invoke runs that copy
 * from its first step.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/** Animates a state layer's alpha to target with spec. */
public final class uj2 extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final sw layer;
    public final float target;
    public final AnimationSpec spec;
    public int label;

    public uj2(sw layer, float target, AnimationSpec spec, Continuation completion) {
        super(2, completion);
        this.layer = layer;
        this.target = target;
        this.spec = spec;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new uj2(layer, target, spec, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((uj2) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // label records the resume point. 0 starts the animation; any other value means a
        // suspended animateTo has come back.
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            // Set before the call, so that a resumption after suspending takes the else branch
            // instead of starting a second animation.
            label = 1;
            if (Animator.animateTo((Animatable) layer.c, target, spec, this, 12) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else {
            // On resumption, result carries animateTo's outcome, and a failure stored there is
            // thrown here.
            kotlin.ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
