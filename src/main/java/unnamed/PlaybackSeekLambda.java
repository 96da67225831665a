/*
 * Seeks the controller inside a PlaybackHolder to a position fixed when the lambda is built.
 * invoke calls create to get a fresh copy, which stores the holder in L$0, and then runs
 * invokeSuspend at once. invokeSuspend never suspends, so the whole call finishes before invoke
 * returns Unit.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybackSeekLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $position;
    public Object L$0;

    public PlaybackSeekLambda(long position, Continuation continuation) {
        super(2, continuation);
        this.$position = position;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        PlaybackHolder holder = (PlaybackHolder)value;
        PlaybackSeekLambda lambda = (PlaybackSeekLambda)create(holder, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is dropped, and Unit is returned in every case; an
        // exception from the seek passes straight up to the caller.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PlaybackSeekLambda lambda = new PlaybackSeekLambda(this.$position, continuation);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PlaybackHolder holder = (PlaybackHolder)(this.L$0);
        PlaybackController seeker = holder.controller;
        // The controller's own current state is passed back into seek along with the captured
        // position.
        seeker.seek(seeker.state, this.$position, 1);
        return Unit.INSTANCE;
    }
}
