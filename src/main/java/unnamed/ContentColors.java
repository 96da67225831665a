package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/** The content colour (a Color) for what is drawn on a surface; black where no surface provides one. */
public final class ContentColors {
    public static final ProvidableCompositionLocal local = CompositionLocalKt.compositionLocalOf(
            SnapshotStateKt.structuralEqualityPolicy(), () -> Color.box(Color.Black));

    private ContentColors() {
    }
}
