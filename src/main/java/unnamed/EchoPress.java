package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

/**
 * The ECHO button: a tap turns the echo on or off; a hold past the long-press timeout turns it on,
 * and releasing the hold turns it off again.
 */
public final class EchoPress implements Function1 {
    public DeckState state;
    public int key;
    public CoroutineScope scope;
    public MutableValue enabled;
    public MutableValue held;
    public MutableValue latched;
    public long timeout;
    public MutableValue job;

    @Override
    public final Object invoke(Object pressed) {
        if ((Boolean) pressed) {
            latched.setValue(enabled.getValue());
            Job hold = BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (coroutineScope, continuation) -> DelayKt.delay(timeout, continuation));
            // The timeout passed without a release: the hold begins.
            hold.invokeOnCompletion(cause -> {
                if (cause == null) {
                    held.setValue(Boolean.TRUE);
                    state.setLevel(key, 1.0F);
                }
                return Unit.INSTANCE;
            });
            job.setValue(hold);
        } else if ((Boolean) held.getValue()) {
            held.setValue(Boolean.FALSE);
            state.setLevel(key, 0.0F);
        } else {
            // A release before the timeout is a tap: the hold never begins.
            ((Job) job.getValue()).cancel(null);
            state.setLevel(key, (Boolean) latched.getValue() ? 0.0F : 1.0F);
        }
        return Unit.INSTANCE;
    }
}
