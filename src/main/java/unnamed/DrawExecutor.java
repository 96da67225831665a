package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs tasks for the activity on its main thread until draw watching ends.
 */
public final class DrawExecutor implements Executor {
    public BaseActivity activity;
    public long endWatchTime;

    @Override
    public final void execute(Runnable runnable) {
        activity.getMainExecutor().execute(runnable);
    }
}
