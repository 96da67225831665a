package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/** Frame of ServiceEventHandler kind 4: result, label, the element, the downstream collector and its index. */
public final class fk0 extends ContinuationImpl {
    public Object V;
    public int W;
    public Object Y;
    public FlowCollector Z;
    public int a0;
    public final ServiceEventHandler owner;

    public fk0(ServiceEventHandler owner, Object completion) {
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
