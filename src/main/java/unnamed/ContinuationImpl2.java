package unnamed;

import java.util.Iterator;

public final class ContinuationImpl2 extends ContinuationBase {
    public Iterator iterator;
    public Object result;
    public int resumeFlags;
    public final Controller owner;
    public PointerCancelEvent arg;

    public ContinuationImpl2(Controller gestureJob, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = gestureJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of resumeFlags is set before re-entering process with this continuation and
        // its result.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
