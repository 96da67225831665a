/*
 * Re-runs the mixer panel when its composition restarts: the fields hold the arguments the panel
 * was last called with, and invoke passes them back unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Runs DeckScreenUi.mixerPanel again with the same arguments.
 */
public final class MixerRestart implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public KeyValue decks;
    public Map values;
    public DeckState state;
    public Map deckViews;
    public Function0 onTick;
    public int flags;

    public MixerRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // Bit 0 of the flags is set on every rerun, and the Integer argument is ignored.
        DeckScreenUi.mixerPanel(decks, values, state, deckViews, onTick, composer, ExactValue.of(flags | 1));
        return Unit.INSTANCE;
    }
}
