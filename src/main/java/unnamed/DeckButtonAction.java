package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A deck button's press (true) and release (false), sent as the deck's control: kind 1 CUE
 * (parameter 2), 2 PLAY (1), 3 SYNC (6).
 */
public final class DeckButtonAction implements Function1 {
    public final byte kind;
    public DeckState state;
    public ChannelType channel;

    public DeckButtonAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object pressed) {
        int param = kind == 1 ? 2 : kind == 2 ? 1 : 6;
        state.setLevel(LevelMath.key(channel, param), (Boolean) pressed ? 1.0F : 0.0F);
        return Unit.INSTANCE;
    }
}
