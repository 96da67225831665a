/*
 * Each call reads state once and writes back the negation, so two calls restore the first value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 17: flips the Boolean in state.
 */
public final class ToggleCallback implements Function0 {
    public final byte kind;
    public MutableValue state;

    public ToggleCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Unboxing throws if the stored value is null or not a Boolean.
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}
