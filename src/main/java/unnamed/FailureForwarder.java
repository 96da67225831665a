/*
 * Disposes the held Registration handler when a failure is reported, and reports itself as not
 * cancellable.
 */
package unnamed;

public final class FailureForwarder extends ErrorReporter {
    public Registration handler;

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        handler.dispose();
    }
}
