package unnamed;

/**
 * Resumes PendingOperation.execute after a suspension point.
 */
public final class SuspendContinuation4 extends ContinuationBase {
    public Object result;
    public int label;
    public final PendingOperation owner;

    public SuspendContinuation4(PendingOperation owner, Emitter continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks the call as a resumption rather than a fresh call.
        label |= 0x80000000;
        return owner.execute(null, this);
    }
}
