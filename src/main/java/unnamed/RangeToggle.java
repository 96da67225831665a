package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The tempo range button: a press switches the deck between ±8% and ±100% (parameter 10).
 */
public final class RangeToggle implements Function1 {
    public final byte kind;
    public DeckState state;
    public boolean wide;
    public ChannelType channel;

    public RangeToggle(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object pressed) {
        if ((Boolean) pressed) {
            state.setLevel(LevelMath.key(channel, 10), wide ? 0.0F : 1.0F);
        }
        return Unit.INSTANCE;
    }
}
