/*
 * Suspend-call frame for ResumeHandler. When resumed, it stores the incoming result and re-enters
 * the handler with itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object slot;
    public final ResumeHandler handler;
    public Object input;
    public int flags;

    public ContinuationWrapper(ResumeHandler handler, Continuation continuationWrapped) {
        super(continuationWrapped);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the top bit (Integer.MIN_VALUE) of flags before re-entry. This is the Kotlin
        // convention for marking a frame that is being resumed.
        this.flags |= Integer.MIN_VALUE;
        // The first argument is null. The handler gets this frame and can read input and slot from
        // it.
        return this.handler.resumeWith(null, this);
    }
}
