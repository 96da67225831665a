/*
 * Continuation frame for a suspending call on owner: on resume it stores the result, sets the top
 * bit of label and hands itself back to owner.resumeStep to continue.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public final ContinuationOwner owner;
    public Object result;
    public StateToken heldValue;
    public int label;

    public SuspendingContinuation2(ContinuationOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeStep(null, this);
    }
}
