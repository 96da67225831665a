/*
 * Keeps syncButton's arguments so the composer can call it again on recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs DeckScreenUi.syncButton again with the same arguments.
 */
public final class SyncRestart implements Function2<Composer, Integer, Unit> {
    public ChannelType channel;
    public Map values;
    public DeckState state;
    public DeckView deck;
    public long color;
    public Chainable modifier;
    public int flags;

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // Sets bit 0 of the kept flags, then passes them through ExactValue.of as syncButton's
        // flags.
        DeckScreenUi.syncButton(channel, values, state, deck, color, modifier, composer, ExactValue.of(flags | 1));
        return Unit.INSTANCE;
    }
}
