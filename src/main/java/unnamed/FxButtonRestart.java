/*
 * The restart lambda of a composable. When the composer invokes it again, it calls DeckFxButton
 * with the stored deck, values, handler, modifier and changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs CommonUtils.DeckFxButton again with the same arguments.
 */
public final class FxButtonRestart implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Deck deck;
    public Map values;
    public DeckState handler;
    public Chainable modifier;
    public int changed;

    public FxButtonRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The Integer argument is not used. The flags come from the changed field, passed on with
        // their lowest bit set.
        CommonUtils.DeckFxButton(deck, values, handler, modifier, composer, ExactValue.of(changed | 1));
        return Unit.INSTANCE;
    }
}
