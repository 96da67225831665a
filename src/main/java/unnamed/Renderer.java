/*
 * Declares two static composition locals with no default value; reading either one where nothing
 * provides it throws IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The host view's touch settings and haptics, provided to its composition.
 */
public final class Renderer {
    /**
     * With a static local, providing a new value recomposes the whole subtree beneath it instead
     * of only the places that read it.
     */
    public static final ProvidableCompositionLocal VIEW_SETTINGS = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalViewConfiguration not present");
    });
    public static final ProvidableCompositionLocal HAPTICS = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalHapticFeedback not present");
    });
}
