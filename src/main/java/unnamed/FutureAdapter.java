/*
 * A future that is complete from construction. Both get signatures return state at once, and the
 * timeout is ignored because nothing waits. cancel always returns false and isCancelled is always
 * false.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A camera result already done with a value (ComposeUtils.wrapValue); U is the one done with null. */
public final class FutureAdapter implements CameraResult {
    public static final FutureAdapter U = new FutureAdapter(null, (byte) 0);

    public final Object state;
    public final byte kind;

    public FutureAdapter(Object state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // A listener added to a done future runs right away, handed to the given executor.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return state;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return state;
    }
}
