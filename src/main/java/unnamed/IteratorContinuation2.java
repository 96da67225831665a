/*
 * Coroutine frame for a suspended iteration: it keeps the iterator, the last resumed value and two
 * integer fields that carry progress across suspensions.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratorContinuation2 extends ContinuationImpl {
    public Iterator iterator;
    public Object value;
    public int index;
    public int label;

    public IteratorContinuation2(Continuation emitter) {
        super(emitter);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // On resume the result is stored in value and the sign bit of index is set before
        // re-entering runIteration with this frame, so the iteration picks up from the state held
        // in these fields.
        this.index |= Integer.MIN_VALUE;
        return IterationOps.runIteration(null, this);
    }
}
