package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;

import kotlin.jvm.functions.Function1;

/**
 * The size-change part of an enter or exit transition: callback maps the full size to the size
 * entered from or exited to (packed, in a DisplayCheck), targetSize is where the content sits
 * while it resizes, node the spec the size animates with (null for the default).
 */
public final class TransitionScale {
    public Function1 callback;
    public TargetSizeValue targetSize;
    public FiniteAnimationSpec node;
}
