package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Frame of ServiceEventHandler kind 7: result and label. */
public final class nw1 extends ContinuationImpl {
    public Object V;
    public int W;
    public final ServiceEventHandler owner;

    public nw1(ServiceEventHandler owner, Object completion) {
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
