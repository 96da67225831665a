package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Values the host view provides to its composition.
 */
public final class Locals {
    // Compared by content: providing it again (a guarded panel does on each pass of its parent)
    // changes nothing unless the configuration did.
    public static final ProvidableCompositionLocal CONFIGURATION = CompositionLocalKt.compositionLocalOf(
            SnapshotStateKt.structuralEqualityPolicy(), () -> {
                throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
            });
    public static final ProvidableCompositionLocal CONTEXT = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });

    /** A static local whose default comes from defaultFactory (kotlin's staticCompositionLocalOf). */
    public static ProvidableCompositionLocal staticOf(kotlin.jvm.functions.Function0 defaultFactory) {
        return CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }
}
