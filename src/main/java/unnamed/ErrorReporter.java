package unnamed;

/**
 * A handler told when a job fails or completes (ErrorCallback, FailureForwarder,
 * RetryingCompletion), and the reporter an ExceptionHandler tells first. report hands the cause on
 * to onComplete, which by default passes it to onFailure.
 */
public abstract class ErrorReporter {
    /** Whether it is told already on cancellation, not only on completion. */
    public boolean isCancellable() {
        return false;
    }

    public boolean runsOnCancel() {
        return isCancellable();
    }

    public void onFailure(Throwable cause) {
    }

    public void onComplete(Throwable cause) {
        onFailure(cause);
    }

    public void report(Throwable cause) {
        onComplete(cause);
    }

    public void report(Throwable cause, HandlerScope scope) {
        report(cause);
    }
}
