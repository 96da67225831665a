package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Frame of ServiceEventHandler kind 3: result, label and the element being tested. */
public final class zj0 extends ContinuationImpl {
    public Object V;
    public int W;
    public Object Y;
    public final ServiceEventHandler owner;

    public zj0(ServiceEventHandler owner, Object completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.V = result;
        // The sign bit on the label marks a resumption.
        this.W |= Integer.MIN_VALUE;
        return owner.j(null, this);
    }
}
