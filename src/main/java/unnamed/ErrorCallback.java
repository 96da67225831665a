/*
 * Completion handler that passes the completion cause to the wrapped callback and answers false
 * from runsOnCancel.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ErrorCallback extends ErrorReporter {
    public final Function1 callback;

    public ErrorCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean runsOnCancel() {
        return false;
    }

    @Override
    public final void onComplete(Throwable cause) {
        this.callback.invoke(cause);
    }
}
