package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** The curves an input value is shaped with: standard is Material's fast-out-slow-in. */
public final class ValueCurves {
    public static final Easing standard = EasingKt.getFastOutSlowInEasing();
}
