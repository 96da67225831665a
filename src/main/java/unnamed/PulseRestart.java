/*
 * Calls DeckScreenUi.beatPulse with the stored deck, colour, modifier and flags and the Composer
 * passed in, ignoring the Integer argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs DeckScreenUi.beatPulse again with the same arguments.
 */
public final class PulseRestart implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public DeckView deck;
    public long color;
    public Chainable modifier;
    public int flags;

    public PulseRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // Sets bit 0 of flags before passing them through ExactValue.of, so 4 becomes 5.
        DeckScreenUi.beatPulse(deck, color, modifier, composer, ExactValue.of(flags | 1));
        return Unit.INSTANCE;
    }
}
