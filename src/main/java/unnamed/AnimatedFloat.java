package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;

/**
 * A float animated by Compose's Animatable, starting at 0.
 */
public final class AnimatedFloat {
    public final Animatable animatable = AnimatableKt.Animatable(0.0F, 0.01F);

    public final Object current() {
        return animatable.getValue();
    }
}
