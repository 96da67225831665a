package unnamed;

/** Kind 2, posted by DispatchTask3 kind 0 to every attached ComposeHostView: redraws it. */
public final class ViewTask implements Runnable {
    public final byte kind;
    public Object target;

    public ViewTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((ComposeHostView) target).invalidate();
    }
}
