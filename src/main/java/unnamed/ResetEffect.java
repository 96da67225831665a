/*
 * The effect is picked by kind. Kind 1 acts at once and sets the target to false when not enabled.
 * Kind 0 waits 250 ms and then clears a non-null target to null, either after the delay resumes or
 * straight away if the delay finishes without suspending.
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
 * Effects that put a state back. Kind 0: a jog fling (target) ends 250 ms after it starts. Kind 1:
 * a slider that is disabled stops dragging (target).
 */
public final class ResetEffect implements Function2 {
    public final byte kind;
    public final boolean enabled;
    public final MutableValue target;

    /**
     * This constructor always builds kind 0; the other constructor takes kind as an argument.
     */
    public ResetEffect(MutableValue fling, Continuation continuation) {
        this.kind = 0;
        this.enabled = false;
        this.target = fling;
    }

    public ResetEffect(boolean enabled, MutableValue dragging, Continuation continuation, byte kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = dragging;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (kind == 1) {
            if (!enabled) {
                target.setValue(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }
        // With no fling stored there is nothing to clear, so no delay is started.
        if (target.getValue() == null) {
            return Unit.INSTANCE;
        }
        Continuation outer = (Continuation) continuation;
        // Wraps the caller so that a suspended delay, once resumed, clears the target and then
        // resumes the caller with Unit; a failure such as cancellation skips the clear and is
        // passed on unchanged.
        Continuation after = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return outer.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                if (!(result instanceof Result.Failure)) {
                    target.setValue(null);
                }
                outer.resumeWith(result instanceof Result.Failure ? result : Unit.INSTANCE);
            }
        };
        // The delay either suspends, leaving the clear to after, or finishes at once and falls
        // through to the clear below.
        Object result = DelayKt.delay(250L, after);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        // On the immediate path after is never resumed, so the clear has to happen here.
        target.setValue(null);
        return Unit.INSTANCE;
    }
}
