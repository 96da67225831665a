package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function1;

/**
 * The spec of a transition segment for an enter/exit node's layer animations: the enter or exit
 * transition's scale spec while entering or exiting, else a spring. scaleConverter (transform
 * origin) and offsetConverter (alignment offset) always give a spring.
 */
public final class AnimationConverter implements Function1 {
    public static final AnimationConverter scaleConverter = new AnimationConverter(null, null);
    public static final AnimationConverter offsetConverter = new AnimationConverter(null, null);

    public final EnterTransitionImpl enter;
    public final ExitTransitionImpl exit;

    public AnimationConverter(EnterTransitionImpl enter, ExitTransitionImpl exit) {
        this.enter = enter;
        this.exit = exit;
    }

    @Override
    public Object invoke(Object segment) {
        Transition.Segment it = (Transition.Segment) segment;
        FiniteAnimationSpec spec = null;
        if (enter != null && it.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            spec = enter.data.scaleSpec;
        } else if (exit != null && it.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
            spec = exit.data.scaleSpec;
        }
        if (spec != null) {
            return spec;
        }
        return enter == null ? AnimationSpecKt.spring(1.0F, 400.0F, null) : EnterExitTransitionKt.DefaultAlphaAndScaleSpring;
    }
}
