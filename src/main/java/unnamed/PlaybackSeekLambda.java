package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Seeks the holder's controller to the position captured when the lambda was built.
 */
public final class PlaybackSeekLambda extends SuspendLambda implements Function2 {
    public final long $position;
    public Object L$0;

    public PlaybackSeekLambda(long position, Continuation continuation) {
        super(2, continuation);
        this.$position = position;
    }

    @Override
    public final Object d(Object value, Object continuation) {
        PlaybackHolder holder = (PlaybackHolder)value;
        PlaybackSeekLambda lambda = (PlaybackSeekLambda)o((Continuation)continuation, holder);
        Unit unit = Unit.INSTANCE;
        lambda.q(unit);
        return unit;
    }

    @Override
    public final Continuation o(Continuation continuation, Object value) {
        // Each run gets a fresh copy, with the receiver stored for q.
        PlaybackSeekLambda lambda = new PlaybackSeekLambda(this.$position, continuation);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object q(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.k(result);
        PlaybackHolder holder = (PlaybackHolder)(this.L$0);
        PlaybackController seeker = holder.controller;
        seeker.seek(seeker.state, this.$position, 1);
        return Unit.INSTANCE;
    }
}
