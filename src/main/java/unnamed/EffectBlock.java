/*
 * Until the DeadlineSpec's until time passes, writes the current monotonic time in microseconds
 * into clock, waking every 50 ms.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/** While a sync listens, moves the sync card's clock on every 50 ms until the listening ends. */
public final class EffectBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ListeningSpec state;
    public final LongHolder clock;
    public final byte kind;

    public EffectBlock(ListeningSpec state, LongHolder clock, Continuation completion, byte kind) {
        super(2, completion);
        this.state = state;
        this.clock = clock;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh copy through create and runs it, so separate runs share only
        // state and clock.
        return ((EffectBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EffectBlock(state, clock, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The time is stored before each check, so clock ends on the first reading at or past
        // until; nanoTime / 1000 puts it in microseconds.
        while ((clock.value = System.nanoTime() / 1000L) < ((DeadlineSpec) state).until) {
            // On resume, invokeSuspend starts again from the top, which works because the loop
            // keeps no state of its own.
            if (DelayKt.delay(50L, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
