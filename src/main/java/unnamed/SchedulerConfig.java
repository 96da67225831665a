/*
 * Copies kotlinx.coroutines' default scheduler settings into static constants when the class
 * loads, so the pool sizes, worker keep-alive in nanoseconds and scheduler name are read from one
 * place.
 */
package unnamed;

import kotlinx.coroutines.scheduling.TasksKt;

/** kotlinx.coroutines' scheduler settings (TasksKt) under the names DefaultDispatcher reads. */
public final class SchedulerConfig {
    public static final int corePoolSize = TasksKt.CORE_POOL_SIZE;
    public static final int maxPoolSize = TasksKt.MAX_POOL_SIZE;
    public static final long idleWorkerKeepAliveNs = TasksKt.IDLE_WORKER_KEEP_ALIVE_NS;
    public static final String schedulerName = TasksKt.DEFAULT_SCHEDULER_NAME;

    private SchedulerConfig() {
    }
}
