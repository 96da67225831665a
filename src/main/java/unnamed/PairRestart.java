package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs DeckScreenUi.sectionPair again with the same arguments (kind 0 after the one-section
 * branch, kind 1 after the two-section one).
 */
public final class PairRestart implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public List channels;
    public Chainable modifier;
    public ComposableLambda content;

    public PairRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        DeckScreenUi.sectionPair(channels, modifier, content, composer, ExactValue.of(1));
        return Unit.INSTANCE;
    }
}
