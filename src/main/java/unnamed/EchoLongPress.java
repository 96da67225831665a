package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The ECHO button held past the long-press timeout: the echo stays on only while it is held.
 */
public final class EchoLongPress implements Function0 {
    public DeckState state;
    public int key;
    public MutableValue job;
    public MutableValue held;

    @Override
    public final Object invoke() {
        held.setValue(Boolean.TRUE);
        state.setLevel(key, 1.0F);
        return Unit.INSTANCE;
    }
}
