/*
 * Coroutine that is also a Runnable: run starts the stored continuation body by resuming its
 * intercepted form with Unit. If that throws, it unwraps a DispatchException to its cause,
 * completes this coroutine with that failure through resumeWith, and rethrows the cause to run's
 * caller.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.DispatchException;

public final class ErrorRethrowingJob extends AbstractCoroutine implements Runnable {
    public Continuation body;

    @Override
    public final void run() {
        try {
            Continuation createCoroutineUnintercepted = this.body;
            try {
                ComposeUtils.resumeCoroutine(CharUtil.intercepted(createCoroutineUnintercepted), Unit.INSTANCE);
                return;
            } catch (Throwable th) {
                Throwable cause = th;
                // A DispatchException is replaced by its cause, so both the failure result and the
                // rethrown error carry the inner throwable.
                if (cause instanceof DispatchException) {
                    cause = ((DispatchException) cause).getCause();
                }
                resumeWith(CommonUtils.createFailure(cause));
                throw cause;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public ErrorRethrowingJob(CoroutineContext parentContext, boolean initParentJob) {
        super(parentContext, initParentJob, true);
    }

    /**
     * Generic cast trick: T is erased, so any Throwable, checked ones included, is thrown as-is
     * without a throws clause. The RuntimeException return type lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
