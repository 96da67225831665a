package unnamed;

import android.view.animation.PathInterpolator;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;

import kotlin.jvm.internal.FloatCompanionObject;

public final class Easings {
    /** Compose's FastOutSlowInEasing: the cubic Bézier (0.4, 0, 0.2, 1). */
    public static final Easing STANDARD = new PathInterpolator(0.4F, 0.0F, 0.2F, 1.0F)::getInterpolation;

    /** The Float converter a one-float animation state runs on (CommonUtils.createDefaultSpec). */
    public static final TwoWayConverter DEFAULT_EASING = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
}
