/*
 * The body of a coroutine that waits durationMillis and then sets flag to true. It calls delay
 * with a wrapping continuation. If delay suspends, the flag is set inside that wrapper when the
 * wait ends. If delay returns at once, the flag is set directly before returning Unit.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * The job ProgressVisibilityUpdater launches on stop: after durationMillis the flag (dismissed) is
 * set to true. Cancelling the job before then leaves the flag as it is.
 */
public final class DelayedActionLoop implements Function2 {
    public final long durationMillis;
    public final MutableValue flag;
    public final byte kind;

    public DelayedActionLoop(long durationMillis, MutableValue flag, Continuation continuation, byte kind) {
        this.durationMillis = durationMillis;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation outer = (Continuation) continuation;
        // The wrapper takes the caller's context, so the delay is cancelled together with the
        // caller's job.
        Continuation next = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return outer.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                // A failed resume, such as a cancellation during the wait, is passed on and leaves
                // the flag unset.
                if (result instanceof Result.Failure) {
                    outer.resumeWith(result);
                    return;
                }
                flag.setValue(true);
                outer.resumeWith(Unit.INSTANCE);
            }
        };
        // delay hands back COROUTINE_SUSPENDED when it really waits. If it does not wait, for
        // instance when durationMillis is zero or less, the flag is set on the next line instead.
        if (DelayKt.delay(durationMillis, next) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        flag.setValue(true);
        return Unit.INSTANCE;
    }
}
