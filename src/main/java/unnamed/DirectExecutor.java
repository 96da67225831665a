/*
 * A lazily created single Executor that runs each task at once on the calling thread, with no
 * queue and no thread switch.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static volatile DirectExecutor INSTANCE;

    public static DirectExecutor getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        }
        // The recheck under the lock stops two threads from each creating an instance.
        synchronized (DirectExecutor.class) {
            if (INSTANCE == null) {
                INSTANCE = new DirectExecutor();
            }
        }
        return INSTANCE;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
