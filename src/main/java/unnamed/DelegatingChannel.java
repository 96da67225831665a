/*
 * A continuation that forwards every resume to its delegate and exposes that delegate as its
 * caller frame, while carrying its own coroutine context.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class DelegatingChannel
implements Continuation,
Copyable {
    public StackContinuation delegate;
    public CoroutineContext context;

    @Override
    public final Copyable getCallerFrame() {
        StackContinuation frame = this.delegate;
        if (frame != null) {
            return frame;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object object) {
        // delegate must be set before resuming, as it is called without a check.
        this.delegate.resumeWith(object);
    }

    /** Copyable's name for the caller frame. */
    @Override
    public final Copyable copy() {
        return getCallerFrame();
    }
}
