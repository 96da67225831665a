package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The echo's rate buttons: a press steps the division (an index into LevelMath.ECHO_DIVISIONS)
 * down (kind 0) or up (kind 1) from rate, within the table.
 */
public final class EchoRateStep implements Function1 {
    public final byte kind;
    public int rate;
    public DeckState state;
    public int key;

    public EchoRateStep(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object pressed) {
        if ((Boolean) pressed) {
            state.setLevel(key, MathUtils.clampInt(kind == 0 ? rate - 1 : rate + 1, 0, LevelMath.ECHO_DIVISIONS.length - 1));
        }
        return Unit.INSTANCE;
    }
}
