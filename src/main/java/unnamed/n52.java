package unnamed;

import androidx.compose.animation.core.TweenSpec;

/** The ripple state layer's default animation: 15 ms, linear. */
public final class n52 {
    public static final TweenSpec<Float> a = new TweenSpec<>(15, 0, pe0.b);
}
