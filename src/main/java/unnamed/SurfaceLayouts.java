/*
 * Lays the shown surfaces out in one full-width row, with 8 between them. Each surface gets its
 * own column, and the given content draws it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

public final class SurfaceLayouts {
    /** The shown surfaces side by side, sharing the width; the content draws each one. */
    public static void show(LayoutScope scope, ShownSurfaces shown, LayoutSize size, ComposableContent content, Composer composer,
            int flags) {
        List surfaces = shown.resolveSurfaces(size);
        Node.layout(composer, Rows.policy(Arrangements.spacedBy(8.0F), CacheKeys.TOP, composer, 0),
                SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F), () -> {
                    for (Object surface : surfaces) {
                        // Each group is keyed by the deck's ordinal and the surface. This lets the
                        // composer keep a surface's state when the list reorders or changes.
                        composer.startMovableGroup(((Deck) surface).ordinal(), surface);
                        Node.layout(composer, Columns.policy(Arrangements.TOP, CacheKeys.START, composer, 0), new ModifierElement(10, 1.0F),
                                () -> content.lambda.invoke(surface, composer, 0));
                        composer.endMovableGroup();
                    }
                });
    }
}
