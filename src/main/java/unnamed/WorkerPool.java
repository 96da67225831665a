package unnamed;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

/** kotlinx.coroutines' scheduler dispatch under the name DefaultDispatcher calls. */
public final class WorkerPool {
    private WorkerPool() {
    }

    /**
     * flags 4 asks for a fair dispatch (kotlinx's dispatchYield: the task goes behind the queued
     * ones); DefaultDispatcher passes 6 for yield and 2 for a regular dispatch.
     */
    public static void submit(CoroutineScheduler scheduler, Runnable task, int flags) {
        scheduler.dispatch(task, false, (flags & 4) != 0);
    }
}
