/*
 * Continuation that resumes a suspended invokeSuspending call on its delegate, keeping label,
 * frame and the last result between suspensions.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final SuspendingTarget delegate;
    public Object result;
    public SpilledValue frame;
    public int label;

    public ResumeContinuation(SuspendingTarget delegate, Continuation parent) {
        super(parent);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object produced) {
        result = produced;
        // The sign bit marks the call as resumed.
        this.label |= (int) 0x80000000L;
        // Re-enters the delegate with this continuation, so the delegate can read the sign-marked
        // label and the stored result.
        return delegate.invokeSuspending(null, this);
    }

}
