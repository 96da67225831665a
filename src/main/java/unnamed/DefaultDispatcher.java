/*
 * Process-wide coroutine dispatcher backed by one CoroutineScheduler sized from SchedulerConfig.
 * It is built in the static initializer. dispatch and dispatchYield both hand tasks to
 * WorkerPool.submit, differing only in the mode value (2 or 6). getExecutor exposes that same
 * scheduler. close always throws, so the single shared instance cannot be shut down through this
 * class.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

import java.lang.invoke.VarHandle;

public final class DefaultDispatcher extends ExecutorCoroutineDispatcher {
    public static final DefaultDispatcher INSTANCE;
    public CoroutineScheduler scheduler;

    static {
        int corePoolSize = SchedulerConfig.corePoolSize;
        int maxPoolSize = SchedulerConfig.maxPoolSize;
        long keepAlive = SchedulerConfig.idleWorkerKeepAliveNs;
        String name = SchedulerConfig.schedulerName;
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        dispatcher.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, keepAlive, name);
        // The scheduler field is written before the fence, so a thread that reads INSTANCE also
        // sees a non-null scheduler.
        VarHandle.storeStoreFence();
        INSTANCE = dispatcher;
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        Launcher.checkParallelism(parallelism);
        // A limit at or above corePoolSize adds no restriction, so this dispatcher is returned as
        // is. For example, with corePoolSize 8, a request for 8 returns this, while a request for
        // 4 gets the superclass's limited view.
        if (parallelism >= SchedulerConfig.corePoolSize) {
            return this;
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public java.util.concurrent.Executor getExecutor() {
        return scheduler;
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable task) {
        WorkerPool.submit(scheduler, task, 6);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable task) {
        WorkerPool.submit(scheduler, task, 2);
    }
}
