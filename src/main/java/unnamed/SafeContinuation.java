/*
 * Continuation wrapper that makes sure its delegate is resumed at most once. The volatile result
 * field starts as COROUTINE_SUSPENDED and is changed only through RESULT_UPDATER compare-and-set.
 * copy exposes the delegate when it is Copyable, and getContext returns the delegate's context.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, Copyable {
    public final Continuation delegate;
    private volatile Object result;

    /**
     * The updater finds the field by name. The string "result" must match the private volatile
     * field above.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");

    public SafeContinuation(Continuation continuation) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        this.delegate = continuation;
        this.result = suspended;
    }

    @Override
    public final Copyable copy() {
        Continuation continuation = this.delegate;
        if (continuation instanceof Copyable) {
            return (Copyable) continuation;
        }
        // Returns null when the delegate cannot be copied.
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object resumeWex) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdaterNewUpdater = RESULT_UPDATER;
        SafeContinuation safeContinuation = this;
        while (true) {
            // The state is re-read on each pass because another thread may change it between
            // iterations.
            Object obj = safeContinuation.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            // UNDECIDED: the value is stored in result and the delegate is not called. If the
            // compare-and-set loses a race, the loop re-reads the state.
            if (obj == undecided) {
                if (atomicReferenceFieldUpdaterNewUpdater.compareAndSet(safeContinuation, undecided, resumeWex)) {
                    return;
                }
            } else {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any state other than UNDECIDED or COROUTINE_SUSPENDED, such as RESUMED, means a
                // second resume. It is reported through ErrorUtils.fail.
                if (obj != coroutineSingletons) {
                    ErrorUtils.fail("Already resumed");
                    return;
                } else if (atomicReferenceFieldUpdaterNewUpdater.compareAndSet(safeContinuation, coroutineSingletons, CoroutineSingletons.RESUMED)) {
                    safeContinuation.delegate.resumeWith(resumeWex);
                    return;
                }
            }
            safeContinuation = this;
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
