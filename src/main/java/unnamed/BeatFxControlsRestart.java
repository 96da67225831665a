/*
 * Restart lambda that recomposes CommonUtils.BeatFxControls with the captured values map, deck
 * handler and changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs CommonUtils.BeatFxControls again with the same arguments.
 */
public final class BeatFxControlsRestart implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Map values;
    public DeckState handler;
    public int changed;

    public BeatFxControlsRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // changed gets its lowest bit set before ExactValue.of converts it for the call.
        CommonUtils.BeatFxControls(values, handler, composer, ExactValue.of(changed | 1));
        return Unit.INSTANCE;
    }
}
