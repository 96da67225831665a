package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;

/** The fade part of an enter or exit transition: the spec its alpha animates with (null for the default). */
public final class Fade {
    public FiniteAnimationSpec animationSpec;
    /** The alpha faded in from or out to. */
    public float alpha;
}
