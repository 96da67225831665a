package unnamed;

public final class ResumableContinuation extends ContinuationBase {

    public final ChunkForwarder owner;
    public Object result;
    public int label;

    public ResumableContinuation(ChunkForwarder owner, t30 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.result = value;
        // The sign bit of label is set before re-entering forward with this continuation.
        this.label |= Integer.MIN_VALUE;

        return owner.forward(null, this);
    }
}
