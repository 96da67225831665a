package unnamed;

public final class ValueNode extends ContinuationBase {
    public Object value;
    public int flags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the top bit of flags before this node re-enters CoroutineSteps.resume.
        this.flags |= Integer.MIN_VALUE;
        return CoroutineSteps.resume(null, null, this);
    }

    public ValueNode(Completion completion) {
        super(completion);
    }
}
