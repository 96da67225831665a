/*
 * Continuation frame for Controller.collect that keeps the iterator and the current PendingItem
 * across suspensions and re-enters collect with itself on resume.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
    public final Controller owner;

    public Iterator iterator;
    public PendingItem currentValue;
    public Object result;
    public int label;

    public IteratorContinuation(Controller owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label, so collect can recognise a resumed frame rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
