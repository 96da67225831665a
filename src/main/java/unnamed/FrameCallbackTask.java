package unnamed;

import android.view.Choreographer;

/** A frame callback waiting for the next frame (kept in ChoreographerDispatcher.readyTasks or posted to a FrameClock's choreographer). */
public interface FrameCallbackTask extends Choreographer.FrameCallback {
}
