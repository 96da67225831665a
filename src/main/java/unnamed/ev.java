/*
 * Runs hv.createSession as a suspending step: invoke makes a fresh frame through create and starts
 * invokeSuspend, which calls createSession once and passes any suspension up to its caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/** Lambdas of a capture session by tag; 0 creates the session once its camera is open. */
public final class ev extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final hv owner;
    public final byte tag;
    public int label;

    public ev(hv owner, Continuation completion, byte tag) {
        super(2, completion);
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each start gets its own frame at label 0, sharing owner and tag.
        return new ev(owner, completion, tag);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ev) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (label == 0) {
            // Set before the call so that a resumption after suspension skips createSession and
            // returns Unit.
            label = 1;
            if (owner.createSession(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
