package unnamed;

import android.view.animation.PathInterpolator;

import androidx.compose.animation.core.Easing;

public final class Easings {
    /** Compose's FastOutSlowInEasing: the cubic Bézier (0.4, 0, 0.2, 1). */
    public static final Easing STANDARD = new PathInterpolator(0.4F, 0.0F, 0.2F, 1.0F)::getInterpolation;
}
