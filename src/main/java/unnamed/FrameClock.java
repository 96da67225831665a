package unnamed;

import android.view.Choreographer;

/** A frame clock over the platform choreographer its callbacks are posted to. */
public final class FrameClock {
    public final Choreographer choreographer;

    public FrameClock(Choreographer choreographer) {
        this.choreographer = choreographer;
    }
}
