package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/**
 * One of a transition's deferred animations (the real Transition.DeferredAnimation): animate gives
 * the State that follows the transition with the spec of each segment.
 */
public final class RenderNodeHandler {
    public final Transition.DeferredAnimation animation;

    public RenderNodeHandler(Transition.DeferredAnimation animation) {
        this.animation = animation;
    }

    /**
     * transitionSpec gives the spec of a segment and targetValueByState the value of a state. The
     * real deferred animation starts from its current value, so initialValue and initialVelocity
     * are not used.
     */
    public State animate(Function1 transitionSpec, Object initialValue, Object initialVelocity, Function1 targetValueByState) {
        return animation.animate(transitionSpec, targetValueByState);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RenderNodeHandler && ((RenderNodeHandler) other).animation == animation;
    }

    @Override
    public int hashCode() {
        return animation.hashCode();
    }
}
