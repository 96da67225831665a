/*
 * Runs a queued task on the next draw of an activity's decor view, acting as its executor, its
 * draw listener and the runnable that removes that listener. execute stores the task and asks for
 * a redraw, or posts an animation callback when not registered; onDraw runs and clears the task.
 * Detaching clears U and posts this to the view; it happens after a task once a flag read under a
 * lock is set, or with no task once uptime passes S.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import com.brariria.app.MainActivity;

import java.lang.invoke.VarHandle;
import java.util.concurrent.Executor;

public final class i00
        implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public long S;
    public Runnable T;
    public boolean U;
    public MainActivity V;

    /** Registers this as a draw listener on the view, once. */
    public final void a(View targetView) {
        if (!U) {
            U = true;
            targetView.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    /** Schedules the task to run on the next draw. */
    @Override
    public final void execute(Runnable command) {
        // One task is held at a time; a second execute before the next draw replaces the first.
        T = command;

        final View targetView = V.getWindow().getDecorView();

        if (U) {
            // invalidate must run on the UI thread, so the other branch uses postInvalidate.
            if (k2.y(Looper.myLooper(), Looper.getMainLooper())) {
                targetView.invalidate();
            } else {
                targetView.postInvalidate();
            }
        } else {
            RunnableLambda task = new RunnableLambda((byte) 12);
            task.target = this;
            VarHandle.storeStoreFence();
            targetView.postOnAnimation(task);
        }
    }

    /** Runs a pending task and decides whether to stop listening. */
    @Override
    public final void onDraw() {
        if (T != null) {
            T.run();
            T = null;
            final mn0 value = (mn0) V.Y.getValue();

            final boolean visible;
            synchronized (value.a) {
                visible = value.b;
            }
            if (visible) {
                U = false;
                // Remove this listener outside of onDraw.
                V.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > S) {
            U = false;
            V.getWindow().getDecorView().post(this);
        }
    }

    /** Removes this listener. */
    @Override
    public final void run() {
        V.getWindow().getDecorView().getViewTreeObserver()
                .removeOnDrawListener(this);
    }

}
