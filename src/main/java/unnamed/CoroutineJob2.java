/*
 * Base coroutine that is at once a Job, a Continuation and a CoroutineScope. The constructor links
 * the coroutine to its parent Job and builds a context that contains itself. start launches a
 * suspend block in one of the CoroutineStart modes, and resumeWith turns the block's outcome into
 * the job's final state. Completion then flows through onCompletionInternal into the onSuccess or
 * onFailure hooks that subclasses override, and afterResume lets subclasses act after a resume
 * finishes the job.
 */
package unnamed;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public abstract class CoroutineJob2 extends JobSupport implements Continuation, CoroutineScope {
    public final CoroutineContext context;

    public CoroutineJob2(CoroutineContext parentContext, boolean active) {
        super(active);
        Job parentJob = (Job)parentContext.get(Job.Key);
        // Registers this job as a child of the Job found in the parent context, if there is one,
        // so that cancelling the parent reaches this job.
        this.initParentJob(parentJob);

        // Adding this job to the parent context replaces the parent's Job element, so code running
        // in this context sees this job as its Job.
        this.context = parentContext.plus(this);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String cancellationExceptionMessage() {
        return this.getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void handleOnCompletionException$kotlinx_coroutines_core(Throwable cause) {
        // Exceptions thrown by completion handlers are routed to the context's exception handling
        // through CoroutineHelpers.
        CoroutineHelpers.handleException(this.context, cause);
    }

    @Override
    public String nameString$kotlinx_coroutines_core() {
        return super.nameString$kotlinx_coroutines_core();
    }

    @Override
    public final void onCompletionInternal(Object state) {
        if (state instanceof CompletedExceptionally) {
            CompletedExceptionally cause = (CompletedExceptionally)state;
            // A CompletedExceptionally state counts as failure; its handled flag is passed on so
            // onFailure can tell whether the exception was already dealt with.
            this.onFailure(cause.cause, cause.getHandled());
        } else {
            this.onSuccess(state);
        }
    }

    /** JobSupport's own onAwait clause, whose registration and result steps DeferredJob's clause runs. */
    public final kotlinx.coroutines.selects.SelectClause awaitClause() {
        return this.getOnAwaitInternal();
    }

    public void onSuccess(Object value) {
    }

    public void onFailure(Throwable cause, boolean handled) {
    }

    /** Runs after a resume completed the job; by default the job's after-completion step. */
    public void afterResume(Object state) {
        this.afterCompletion(state);
    }

    @Override
    public final void resumeWith(Object result) {
        // A Result.Failure becomes a CompletedExceptionally marked not handled, and any other
        // value is taken as the success state.
        Throwable failure = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        Object state = this.makeCompletingOnce$kotlinx_coroutines_core(failure != null ? new CompletedExceptionally(failure, false) : result);
        // When makeCompletingOnce returns COMPLETING_PENDING, this resume does not call
        // afterResume.
        if (state == CoroutineRuntime.COMPLETING_PENDING) {
            return;
        }
        this.afterResume(state);
    }

    public final void start(CoroutineStart start, CoroutineJob2 receiver, SuspendLambda block) {
        try {
            Unit unit = UnitValue.INSTANCE;
            // The ordinals follow CoroutineStart: 0 is DEFAULT, 1 is LAZY, 2 is ATOMIC and 3 is
            // UNDISPATCHED.
            switch (start.ordinal()) {
                case 0:
                    try {
                        // DEFAULT creates the block's continuation, intercepts it and hands it to
                        // ComposeUtils.resumeCoroutine with Unit.
                        ComposeUtils.resumeCoroutine(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(receiver, this, block)), unit);
                        return;
                    } catch (Throwable failure) {
                        // A DispatchException is unwrapped so the job fails with the real cause,
                        // and that cause is then rethrown to the caller as well.
                        Throwable ex2 = failure instanceof DispatchException ? ((DispatchException)failure).getCause() : failure;
                        this.resumeWith(ResultKt.createFailure(ex2));
                        throw ex2;
                    }
                case 1:
                    // LAZY starts nothing here.
                    return;
                case 2:
                    block.getClass();
                    // ATOMIC resumes the intercepted continuation directly through resumeWith
                    // instead of the helper that DEFAULT uses.
                    CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(receiver, this, block)).resumeWith(unit);
                    return;
                case 3:
                    Object result;
                    try {
                        CoroutineContext newContext = this.context;
                        // UNDISPATCHED runs the block at once on the calling thread. The job's
                        // context is installed for the call and restored in finally, even when the
                        // block throws.
                        Object oldValue = CoroutineRuntime.updateContext(newContext, null);

                        try {
                            // Blocks of type SuspendLambdaBase are called directly as two-argument
                            // functions after an arity check; other blocks go through
                            // invokeWrapped.
                            if (block instanceof SuspendLambdaBase) {
                                CoroutineHelpers.checkArity(2, block);
                                result = ((kotlin.jvm.functions.Function2) block).invoke(receiver, this);
                            } else {
                                result = CoroutineIntrinsics.invokeWrapped(block, receiver, this);
                            }
                        } finally {
                            CoroutineRuntime.restoreContext(newContext, oldValue);
                        }
                    } catch (Throwable e) {
                        // An exception from the block fails the job instead of reaching the
                        // caller.
                        this.resumeWith(ResultKt.createFailure(e instanceof DispatchException ? ((DispatchException)e).getCause() : e));
                        return;
                    }

                    // When the block suspends, its later resumption completes the job; an
                    // immediate result completes the job now.
                    if (result != SuspendMarker.COROUTINE_SUSPENDED) {
                        this.resumeWith(result);
                    }
                    return;
                default:
                    Unreachable.fail();
                    return;
            }
        } catch (Throwable undeclared) {
            // Any throwable escaping the switch, including the one rethrown by DEFAULT, propagates
            // unchanged without a checked declaration.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
