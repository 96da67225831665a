/*
 * Holds the arguments of one deckPanel call and replays them when invoked with a composer, so the
 * panel can be composed again.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs DeckScreenUi.deckPanel again with the same arguments.
 */
public final class DeckPanelRestart implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public ChannelType channel;
    public Map values;
    public DeckState state;
    public DeckView deck;
    public String title;
    public WaveformData waveform;
    public int flags;

    public DeckPanelRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The captured flags get their lowest bit set before being boxed, and the Integer argument
        // is ignored.
        DeckScreenUi.deckPanel(ExactValue.of(flags | 1), deck, composer, state, channel, waveform, title, values);
        return Unit.INSTANCE;
    }
}
