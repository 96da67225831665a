/*
 * Both callbacks ignore their arguments and submit a new kind-1 DispatchTask3 to the shared
 * scheduled executor, so the work runs off the calling thread.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorPoster extends IntEventCallback {
    @Override
    public final void postPair(int index, int count) {
        ScheduledExecutorService service = ExecutorProvider.scheduledExecutor();
        service.execute(new DispatchTask3((byte) 1));
    }

    @Override
    public final void postSingle(int index) {
        ScheduledExecutorService service = ExecutorProvider.scheduledExecutor();
        service.execute(new DispatchTask3((byte) 1));
    }
}
