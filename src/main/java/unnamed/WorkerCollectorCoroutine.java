/*
 * A three-argument suspend lambda bound to a SliderState. Each invoke requires the second argument
 * to be a Number, builds a fresh coroutine with the third argument as its continuation, and runs
 * it at once. That run calls owner.scope and finishes with Unit without suspending.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class WorkerCollectorCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final SliderState owner;

    public WorkerCollectorCoroutine(SliderState owner, Continuation completion) {
        super(3, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ((Number) p2).floatValue();
        WorkerCollectorCoroutine coroutine = new WorkerCollectorCoroutine(this.owner, (Continuation) p3);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        this.owner.scope.invoke();
        return Unit.INSTANCE;
    }
}
