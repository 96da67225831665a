package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A pad's press and release: kind 0 a loop pad (index is its control), 1 hot cue index (control
 * 16 + index).
 */
public final class PadAction implements Function1 {
    public final byte kind;
    public DeckState state;
    public int index;
    public ChannelType channel;

    public PadAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object pressed) {
        int param = kind == 0 ? index : 16 + index;
        state.setLevel(LevelMath.key(channel, param), (Boolean) pressed ? 1.0F : 0.0F);
        return Unit.INSTANCE;
    }
}
