/*
 * Suspended-call state for Controller.process. On resumption, invokeSuspend stores the result,
 * sets the sign bit of resumeFlags and re-enters process with itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class ContinuationImpl2 extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int resumeFlags;
    public final Controller owner;
    public PointerCancelEvent arg;

    public ContinuationImpl2(Controller gestureJob, Continuation continuationBase) {
        super(continuationBase);
        this.owner = gestureJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
