package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;

/** The specs an enter/exit node's size (BRUSH_DEFAULT) and slide (SPEC_DEFAULT) animate with when its transitions give none. */
public final class EnterExitDefaults {
    public static final FiniteAnimationSpec BRUSH_DEFAULT = AnimationSpecKt.spring(1.0F, 400.0F, null);
    public static final FiniteAnimationSpec SPEC_DEFAULT = AnimationSpecKt.spring(1.0F, 400.0F, null);
}
