/*
 * Stops an Animatable from a coroutine: invoke makes a fresh frame through create and runs
 * invokeSuspend, which calls animatable.stop once and hands any suspension back to the caller.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/** Stops the animatable's running animation where it is (launched on a press). */
public final class id extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final Animatable animatable;
    public int label;

    public id(Animatable animatable, Continuation completion) {
        super(2, completion);
        this.animatable = animatable;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each start gets its own frame at label 0 for the same animatable.
        return new id(animatable, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((id) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (label == 0) {
            // Moved to 1 before stop, so a resumption after suspension does not call stop again
            // and returns Unit.
            label = 1;
            if (animatable.stop(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
