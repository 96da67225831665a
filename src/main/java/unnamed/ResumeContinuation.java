package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public final SuspendingTarget delegate;
    public Object result;
    public SpilledValue frame;
    public int label;

    public ResumeContinuation(SuspendingTarget delegate, ContinuationBase parent) {
        super(parent);
        this.delegate = delegate;
    }

    @Override
    public final Object resumeWith(Object produced) {
        result = produced;
        // The sign bit marks the call as resumed.
        this.label |= (int) 0x80000000L;
        return delegate.invokeSuspending(null, this);
    }

}
