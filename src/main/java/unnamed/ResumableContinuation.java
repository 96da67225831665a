/*
 * Continuation for a suspending call on ChunkForwarder. On resume it stores the result, sets the
 * sign bit of label, and calls owner.j again with itself.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends ContinuationImpl {

    public final ChunkForwarder owner;
    public Object result;
    public int label;

    public ResumableContinuation(ChunkForwarder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;

        return owner.j(null, this);
    }
}
