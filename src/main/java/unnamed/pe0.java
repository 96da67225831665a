package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** Compose's easing curves under one name: b is LinearEasing. */
public final class pe0 {
    public static final Easing b = EasingKt.getLinearEasing();
}
