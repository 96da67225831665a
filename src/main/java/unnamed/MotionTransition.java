package unnamed;

import androidx.compose.runtime.State;

/** A transition as its layout sees it: current holds the state it is in now. */
public final class MotionTransition {
    public State current;
}
