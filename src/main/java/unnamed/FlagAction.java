/*
 * Each invoke stores kind == 0 into flag, so kind 0 sets it true and any other kind sets it false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets a flag: kind 0 on, 1 off.
 */
public final class FlagAction implements Function0 {
    public final byte kind;
    public MutableValue flag;

    public FlagAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        flag.setValue(kind == 0);
        return Unit.INSTANCE;
    }
}
