/*
 * Continuation frame with no state of its own, built on a completion and coroutine context handed
 * straight to ContinuationImpl.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChildNode extends ContinuationImpl {
    public ChildNode(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
