package unnamed;

/**
 * Kind 12: posted by i00.execute when no draw listener is set; runs i00's pending task once and
 * clears it.
 */
public final class RunnableLambda implements Runnable {
    public final byte kind;
    public i00 target;

    public RunnableLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Runnable task = target.T;
        if (task != null) {
            task.run();
            target.T = null;
        }
    }
}
