/*
 * A BaseTask that runs a wrapped Runnable and prints as Task[type@identity, id, Blocking or
 * Non-blocking].
 */
package unnamed;

public final class RunnableTask extends BaseTask {
    public Runnable runnable;

    @Override
    public final void run() {
        // The id/blocking constructor does not fill runnable, so it must be set before run is
        // called.
        this.runnable.run();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable r = this.runnable;
        sb.append(r.getClass().getSimpleName());
        sb.append('@');
        sb.append(DpSizeConverter.identityHash(r));
        sb.append(", ");
        sb.append(this.id);
        sb.append(", ");
        sb.append(this.blocking ? "Blocking" : "Non-blocking");
        sb.append(']');
        return sb.toString();
    }

    public RunnableTask(long id, boolean blocking) {
        super(id, blocking);
    }

    /** Kind 26 (RippleView's delayed release): target is the RippleView, read when the task runs. */
    public Object target;

    /**
     * Builds a non-blocking task with id 0 whose runnable finishes the exit ripple of target.
     */
    public RunnableTask(byte kind) {
        super(0L, false);
        this.runnable = () -> RippleView.finishExitRipple((RippleView) target);
    }
}
