/*
 * A suspend lambda that fades a state layer's alpha to zero. invoke makes a fresh frame through
 * create and runs invokeSuspend, which reads the Animatable from target's c and animates it with
 * the AnimationSpec held in extra.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/** Lambdas sharing one class by tag; 10 fades a state layer's alpha out to 0 with spec. */
public final class in1 extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final Object target;
    public final Object extra;
    public final byte tag;
    public int label;

    public in1(Object target, Object extra, Continuation completion, byte tag) {
        super(2, completion);
        this.target = target;
        this.extra = extra;
        this.tag = tag;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new in1(target, extra, completion, tag);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((in1) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            label = 1;
            // target must be an sw whose c is an Animatable, and extra an AnimationSpec, or these
            // casts throw ClassCastException.
            Animatable alpha = (Animatable) ((sw) target).c;
            // A suspension is returned to the caller; on resumption label is 1, so the animation
            // is not started again.
            if (Animator.animateTo(alpha, 0.0f, (AnimationSpec) extra, this, 12) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else {
            // On resumption a failure from animateTo is rethrown here, so Unit is returned only
            // after a normal finish.
            kotlin.ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
