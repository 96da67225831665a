package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The ECHO button: a tap turns the echo on or off; releasing a long hold turns it off again.
 */
public final class EchoPress implements Function1 {
    public DeckState state;
    public int key;
    public CoroutineScope scope;
    public MutableValue enabled;
    public MutableValue held;
    public MutableValue latched;
    public long timeout;
    public MutableValue job;

    @Override
    public final Object invoke(Object pressed) {
        if ((Boolean) pressed) {
            latched.setValue(enabled.getValue());
        } else if ((Boolean) held.getValue()) {
            held.setValue(Boolean.FALSE);
            state.setLevel(key, 0.0F);
        } else {
            state.setLevel(key, (Boolean) latched.getValue() ? 0.0F : 1.0F);
        }
        return Unit.INSTANCE;
    }
}
