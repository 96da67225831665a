package unnamed;

public final class ResultContinuation extends ContinuationBase {
    public Action owner;
    public Object result;
    public int labelBits;

    public ResultContinuation(t30 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the continuation as resumed, so re-entering reads result
        // instead of starting over.
        this.labelBits |= Integer.MIN_VALUE;
        return DrawInvalidator.invalidate(null, null, this);
    }
}
