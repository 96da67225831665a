package unnamed;

import androidx.compose.runtime.State;

/** One animated stop of an indeterminate progress bar: its fraction, 0 to 1, as a state. */
public final class AnimatedProgress {
    public State state;
}
