/*
 * Continuation frame that, when resumed, stores the result, sets the sign bit of flags and then
 * re-enters CoroutineSteps.resume with itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueNode extends ContinuationImpl {
    public Object value;
    public int flags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.flags |= Integer.MIN_VALUE;
        return CoroutineSteps.resume(null, null, this);
    }

    public ValueNode(Continuation completion) {
        super(completion);
    }
}
