package unnamed;

public final class ContinuationState extends ContinuationBase {
    public final FloatAccumulator owner;

    public ContinuationState(FloatAccumulator owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters accumulate with this frame, always passing 0.0F.
        return this.owner.accumulate(0.0F, this);
    }
}
