/*
 * Keeps the arguments of one crossfaderAssign call so Compose can run it again, given only a
 * composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs DeckScreenUi.crossfaderAssign (kind 2) again with the same arguments.
 */
public final class ComposableRestart implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public ChannelType channel;
    public Map values;
    public DeckState state;
    public long color;
    public WeightModifier modifier;
    public int flags;

    public ComposableRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // Sets bit 0 of the saved flags on each rerun, so flags 6 become 7; the Integer argument
        // is ignored.
        DeckScreenUi.crossfaderAssign(channel, values, state, color, modifier, composer, ExactValue.of(flags | 1));
        return Unit.INSTANCE;
    }
}
