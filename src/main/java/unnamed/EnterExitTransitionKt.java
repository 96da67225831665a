package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class EnterExitTransitionKt {
    /** The spring alpha and scale animate with when a transition gives no spec: no bounce, stiffness 400. */
    public static final FiniteAnimationSpec DefaultAlphaAndScaleSpring = AnimationSpecKt.spring(1.0f, 400.0f, null);
}
