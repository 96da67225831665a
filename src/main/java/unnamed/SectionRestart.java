/*
 * Holds every argument of one DeckScreenUi.channelSection call, so that the composer can run the
 * same call again as a restart without the caller composing anew.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Runs DeckScreenUi.channelSection again with the same arguments.
 */
public final class SectionRestart implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public ChannelType channel;
    public Map values;
    public Object state;
    public Map deckViews;
    public LinkedHashMap titles;
    public Map waveforms;
    public Function0 onTick;
    public ComposableLambda playlist;
    /**
     * Holds the caller's original flag bits; invoke ORs in bit 1 on each rerun.
     */
    public int flags;

    public SectionRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The composer's own Integer argument is ignored. The stored flags go back with bit 1
        // forced on. state is held as Object and cast back here, so anything but a DeckState fails
        // with ClassCastException.
        DeckScreenUi.channelSection(channel, values, (DeckState) state, deckViews, titles, waveforms, onTick, playlist, composer,
                ExactValue.of(flags | 1));
        return Unit.INSTANCE;
    }
}
