/*
 * Resumption frame for EventSink.handle, whose state, pending list and index fields keep its
 * progress across suspensions. Each resume stores the result, sets the sign bit of flags, and
 * calls handle again with null and this frame.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class SuspendingContinuation extends ContinuationImpl {
    public final EventSink owner;
    public EventState state;
    public List pending;
    public int index;
    public Object result;
    public int label;
    public int flags;

    public SuspendingContinuation(EventSink owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
