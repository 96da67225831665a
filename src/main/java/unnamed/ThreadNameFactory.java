package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes the threads of a TaskExecutor pool, numbered from the counter. */
public final class ThreadNameFactory implements ThreadFactory {
    public final byte kind;
    public AtomicInteger counter;

    public ThreadNameFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("TaskExecutor-" + counter.getAndIncrement());
        return thread;
    }
}
