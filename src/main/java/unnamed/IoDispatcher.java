/*
 * Executor-style dispatcher that forwards every dispatch and dispatchYield to one shared
 * dispatcher. That dispatcher is Dispatchers.IO narrowed by limitedParallelism. The instance is
 * also its own Executor: execute dispatches the command with an empty coroutine context. close
 * always throws.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import java.util.concurrent.Executor;

public final class IoDispatcher extends ExecutorCoroutineDispatcher implements Executor {
    public static final IoDispatcher INSTANCE;
    public static final CoroutineDispatcher dispatcher;

    static {
        INSTANCE = new IoDispatcher();
        CoroutineDispatcher scheduler = Dispatchers.getIO();
        // The value passed as max is the larger of 64 and the core count. For example, 8 cores
        // give 64 and 96 cores give 96. It goes to SoundPanels.getIntProperty together with 12 and
        // the parallelism property name, and the result sets the parallelism limit.
        int cores = SystemInfo.availableProcessors;
        int minThreads = 64;
        int max = Math.max(minThreads, cores);
        dispatcher = scheduler.limitedParallelism(SoundPanels.getIntProperty(max, 12, "kotlinx.coroutines.io.parallelism"), null);
    }

    /**
     * The shared IO dispatcher cannot be shut down, so close rejects every call with
     * IllegalStateException.
     */
    @Override
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        dispatcher.dispatchYield(context, block);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    /** The dispatcher is its own executor. */
    @Override
    public final Executor getExecutor() {
        return this;
    }

    /**
     * Runnables given to the executor take the same path as coroutine blocks, with no context.
     */
    @Override
    public final void execute(Runnable command) {
        dispatch(EmptyCoroutineContext.INSTANCE, command);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
