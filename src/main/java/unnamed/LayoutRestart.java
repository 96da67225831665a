/*
 * A restart callback: invoking it calls DeckScreenUi.sectionsLayout again with the scope, shown
 * surfaces, layout size and content it holds.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs DeckScreenUi.sectionsLayout again with the same arguments.
 */
public final class LayoutRestart implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public ConstraintsScope scope;
    public ShownSurfaces config;
    public LayoutSize size;
    public ComposableLambda content;
    public int flags;

    public LayoutRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The composer comes from the call, and the second argument is not read; the stored flags
        // get their low bit set and go through ExactValue.of.
        DeckScreenUi.sectionsLayout(scope, config, size, content, composer, ExactValue.of(flags | 1));
        return Unit.INSTANCE;
    }
}
