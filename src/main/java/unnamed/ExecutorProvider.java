/*
 * Creates one scheduled executor on first request and hands that same executor to every later
 * caller.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The shared scheduled executor (one daemon thread). */
public final class ExecutorProvider {
    private static ScheduledExecutorService scheduled;

    private ExecutorProvider() {
    }

    /**
     * Synchronized so two first callers can't each create an executor; the daemon thread lets the
     * process exit while tasks are still queued.
     */
    public static synchronized ScheduledExecutorService scheduledExecutor() {
        if (scheduled == null) {
            scheduled = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "ScheduledExecutor");
                thread.setDaemon(true);
                return thread;
            });
        }
        return scheduled;
    }
}
