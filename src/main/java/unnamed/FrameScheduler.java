/*
 * On each Choreographer frame, posts a DeferredTask for the stored context, after a random delay,
 * to a new asynchronous Handler on the main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.invoke.VarHandle;
import java.util.Random;

public final class FrameScheduler implements Choreographer.FrameCallback {
    public Context context;

    @Override
    public final void doFrame(long frameTimeNanos) {
        Context ctx = this.context;
        Handler handler = Handler.createAsync(Looper.getMainLooper());
        int max = Math.max(1000, 1);
        Random random = new Random();
        // The delay falls between 5000 and 5999 ms, because nextInt(1000) gives 0 to 999; a draw
        // of 437, for example, gives 5437.
        int delayMs = 5000 + random.nextInt(max);
        DeferredTask task = new DeferredTask((byte)0); task.target = ctx;
        VarHandle.storeStoreFence();
        handler.postDelayed(task, delayMs);
    }
}
