/*
 * Continuation for a suspend function of owner: invokeSuspend saves the resumed value in result,
 * sets the high bit of state (the Kotlin convention marking a resumed continuation) and re-enters
 * owner.call with this object.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper3 extends ContinuationImpl {
    public int state;
    public final SuspendFunctionOwner owner;

    public ContinuationWrapper3(SuspendFunctionOwner owner, Continuation boundsInfo) {
        super(boundsInfo);
        this.owner = owner;
    }

    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = obj;
        this.result = result;
        this.state = this.state | Integer.MIN_VALUE;
        return this.owner.call(this);
    }
}
