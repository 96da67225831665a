package unnamed;

import androidx.compose.animation.core.Transition;

/**
 * The layer animations of an enter/exit node: alpha (sizeAnimation), scale (offsetAnimation) and
 * transform origin (scaleAnimation), each a deferred animation of the transition, with the enter
 * and exit transitions they read.
 */
public final class LookaheadInfo {
    public Transition transition;
    public RenderNodeHandler sizeAnimation;
    public RenderNodeHandler offsetAnimation;
    public RenderNodeHandler scaleAnimation;
    public SizeTransform sizeTransform;
    public EnterTransitionImpl enterState;
    public ExitTransitionImpl exitState;
}
