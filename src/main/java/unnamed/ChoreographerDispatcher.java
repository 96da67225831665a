/*
 * Coroutine dispatcher that queues blocks and runs them through an Android Handler and the
 * Choreographer. dispatch appends each block to pendingTasks and, if no dispatch is scheduled yet,
 * posts frameRunnable to the handler. If isFrameScheduled is still false, it also posts
 * frameRunnable as a frame callback. drainTasks empties the queue one task at a time and clears
 * isDispatchScheduled only once it finds the queue empty. Both methods read and write the flags
 * and the queue only inside synchronized(lock).
 */
package unnamed;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import android.os.Handler;
import android.view.Choreographer;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class ChoreographerDispatcher extends CoroutineDispatcher {
    public static final Lazy Companion;
    public static final LooperLocal Companion2;
    public boolean isDispatchScheduled;
    public boolean isFrameScheduled;
    public final Choreographer choreographer;
    public final Handler handler;
    public final Object lock;
    public final TaskQueue pendingTasks;
    public ArrayList readyTasks;
    public ArrayList frameTasks;
    public final DispatchCallback frameRunnable;
    public final FrameCallback frameCallback;

    static {
        LibraryFactory factory;
        factory = new LibraryFactory((byte) 10);
        Companion = LazyKt.lazy(factory);
        Companion2 = new LooperLocal((byte) 0);
    }

    /**
     * Builds the lock and empty queue first, then wires both callbacks back to this dispatcher
     * through their owner fields.
     */
    public ChoreographerDispatcher(Choreographer choreographer, Handler handler) {
        super();
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.pendingTasks = new TaskQueue();
        this.readyTasks = new ArrayList();
        this.frameTasks = new ArrayList();
        DispatchCallback runnableCallback = new DispatchCallback();
        runnableCallback.owner = this;
        // The store-store fence orders the write of owner before the callback reference is stored,
        // so a thread that sees frameRunnable also sees its owner.
        VarHandle.storeStoreFence();
        this.frameRunnable = runnableCallback;
        FrameCallback callback = new FrameCallback((byte) 0);
        callback.choreographer = choreographer;
        callback.owner = this;
        VarHandle.storeStoreFence();
        this.frameCallback = callback;
    }

    /**
     * Loops until a check made under the lock finds no pending task. Each pass pops one task under
     * the lock and runs it with the lock released.
     */
    public final void drainTasks() {
        int hasMore;
        do {
            Runnable task;
            synchronized (this.lock) {
                TaskQueue pending = this.pendingTasks;
                if (pending.isEmpty()) {
                    task = null;
                } else {
                    task = (Runnable) pending.removeFirst();
                }
            }
            // Tasks run without holding the lock, so other threads can keep calling dispatch while
            // a task runs; each removal takes the lock again.
            while (task != null) {
                task.run();
                synchronized (this.lock) {
                    TaskQueue pending = this.pendingTasks;
                    if (pending.isEmpty()) {
                        task = null;
                    } else {
                        task = (Runnable) pending.removeFirst();
                    }
                }
            }
            // The empty check and the clearing of isDispatchScheduled happen in one critical
            // section. A block added after this point sees the flag false and schedules a new
            // post. A block added before it makes hasMore 1, and the loop runs again.
            synchronized (this.lock) {
                if (this.pendingTasks.isEmpty()) {
                    hasMore = 0;
                    this.isDispatchScheduled = false;
                } else {
                    hasMore = 1;
                }
            }
        } while (hasMore != 0);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        Handler handler;
        DispatchCallback runnable;
        synchronized (this.lock) {
            this.pendingTasks.addLast(block);
            if (!this.isDispatchScheduled) {
                this.isDispatchScheduled = true;
                handler = this.handler;
                runnable = this.frameRunnable;
                handler.post(runnable);
                // While isDispatchScheduled stays true, later blocks only join the queue and cause
                // no further posts.
                if (!this.isFrameScheduled) {
                    this.isFrameScheduled = true;
                    this.choreographer.postFrameCallback(this.frameRunnable);
                }
            }
        }
    }
}
