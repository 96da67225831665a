package unnamed;

import androidx.compose.animation.core.Easing;

/** One keyframe: its value (null when it has none) and the easing up to the next one. */
public final class KeyframeEntry {
    public Position value;
    public Easing easing;
}
