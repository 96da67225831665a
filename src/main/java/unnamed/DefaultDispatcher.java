package unnamed;
import kotlin.coroutines.CoroutineContext;

import java.lang.invoke.VarHandle;

/**
 * Process-wide dispatcher backed by one WorkerPool. close always throws.
 */
public final class DefaultDispatcher extends PoolDispatcher {
    public static final DefaultDispatcher INSTANCE;
    public WorkerPool scheduler;

    static {
        int corePoolSize = SchedulerConfig.corePoolSize;
        int maxPoolSize = SchedulerConfig.maxPoolSize;
        long keepAlive = SchedulerConfig.idleWorkerKeepAliveNs;
        String name = SchedulerConfig.schedulerName;
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        dispatcher.scheduler = new WorkerPool(corePoolSize, maxPoolSize, keepAlive, name);
        // The fence makes scheduler visible before INSTANCE is published.
        VarHandle.storeStoreFence();
        INSTANCE = dispatcher;
    }

    @Override
    public Dispatcher limitParallelism(int parallelism) {
        Launcher.checkParallelism(parallelism);
        // A parallelism at or above corePoolSize returns this dispatcher itself; only smaller
        // values get a limited view.
        if (parallelism >= SchedulerConfig.corePoolSize) {
            return this;
        }
        return super.limitParallelism(parallelism);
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
        // Yield and regular dispatch differ only in the flag passed to submit, 6 against 2.
        WorkerPool.submit(scheduler, task, 6);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable task) {
        WorkerPool.submit(scheduler, task, 2);
    }
}
