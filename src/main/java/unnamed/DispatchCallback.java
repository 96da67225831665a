package unnamed;

import android.view.Choreographer;

/**
 * The handler runnable and Choreographer frame callback of a ChoreographerDispatcher: both drain
 * its queued tasks.
 */
public final class DispatchCallback implements Runnable, Choreographer.FrameCallback {
    public ChoreographerDispatcher owner;

    @Override
    public final void run() {
        owner.drainTasks();
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        ChoreographerDispatcher dispatcher = owner;
        // The frame has come, so the posted runnable is no longer needed and a later task may
        // schedule the next frame.
        dispatcher.handler.removeCallbacks(this);
        synchronized (dispatcher.lock) {
            dispatcher.isFrameScheduled = false;
        }
        dispatcher.drainTasks();
    }
}
