package unnamed;

import android.view.MotionEvent;

/** Looks at a motion event; answers Boolean.TRUE when it takes it (StateContinuation 26). */
public interface EventFilter {
    Object filter(MotionEvent event);
}
