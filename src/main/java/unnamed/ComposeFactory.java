package unnamed;

public final class ComposeFactory {
    /** Padding of left, top, right and bottom dp. */
    public static Chainable paddingOf(Chainable modifier, float left, float top, float right, int defaults) {
        return paddingOf(modifier, left, top, right, 0.0F, defaults);
    }

    public static Chainable paddingOf(Chainable modifier, float left, float top, float right, float bottom, int defaults) {
        ModifierElement padding = new ModifierElement(6, left);
        padding.b = top;
        padding.c = right;
        padding.d = bottom;
        return modifier.then(padding);
    }

    /** A local whose default is computed from other locals (compositionLocalWithComputedDefaultOf). */
    public static androidx.compose.runtime.ProvidableCompositionLocal dynamicLocal(kotlin.jvm.functions.Function1 defaultComputation) {
        return androidx.compose.runtime.CompositionLocalKt.compositionLocalWithComputedDefaultOf(defaultComputation);
    }
}
