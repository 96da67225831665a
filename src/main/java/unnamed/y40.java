package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kinds 5 and 6 are the Download button's handlers of a stem's file and progress (PageLoadContinuation
 * kind 0): the button shows neither, so both keep nothing.
 */
public final class y40 implements Function2 {
    public final byte kind;

    public y40(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object name, Object value) {
        return Unit.INSTANCE;
    }
}
