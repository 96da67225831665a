package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** The future a combined result hands its calls to. */
public final class FutureDelegate {
    public ListenableFuture future;

    public boolean cancel(boolean mayInterrupt) {
        return this.future.cancel(mayInterrupt);
    }

    public boolean isCancelled() {
        return this.future.isCancelled();
    }
}
