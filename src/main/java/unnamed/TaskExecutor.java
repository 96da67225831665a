/*
 * Implements Executor over one of two backends chosen by a byte kind. Kind 0 uses a shared fixed
 * pool of two threads that getInstance creates lazily; any other kind posts to an Android Handler
 * and rejects the task when posting fails.
 */
package unnamed;

import android.os.Handler;

import java.lang.invoke.VarHandle;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutor implements Executor {

    /**
     * volatile together with the lock gives double-checked lazy creation: the unlocked read is the
     * fast path, and the check repeated under the lock stops two threads from each building a
     * pool.
     */
    public static volatile TaskExecutor instance;
    public final byte kind;
    /**
     * An ExecutorService for kind 0 and a Handler otherwise; execute casts by kind.
     */
    public Object delegate;

    public TaskExecutor(byte kind) {
        this.kind = kind;
    }

    public static final Executor getInstance() {
        if (instance != null) {
            return instance;
        } else {
            Class lock = TaskExecutor.class;
            synchronized (lock) {
                if (instance == null) {
                    TaskExecutor executor = new TaskExecutor((byte)0);
                    // The value 2 is both the pool size and the byte passed to ThreadNameFactory.
                    byte i = 2;
                    ThreadNameFactory factory = new ThreadNameFactory((byte)i);
                    factory.counter = new AtomicInteger(0);
                    VarHandle.storeStoreFence();
                    executor.delegate = Executors.newFixedThreadPool(i, factory);
                    // Orders the writes to the factory and the delegate before instance is
                    // published.
                    VarHandle.storeStoreFence();
                    instance = executor;
                }

                return instance;
            }
        }
    }

    // Kind 0 runs on a thread pool, any other kind posts to a Handler
    @Override
    public final void execute(Runnable runnable) {

        switch (this.kind) {
            case 0 -> {
                ((ExecutorService) this.delegate).execute(runnable);
            } default -> {
                Handler handler = (Handler) this.delegate;
                // Handler.post returns false when its Looper is quitting, and that becomes the
                // RejectedExecutionException that Executor defines for refused tasks.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
            }
        }
    }
}
