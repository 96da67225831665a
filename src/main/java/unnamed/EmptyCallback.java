package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A placement block that places nothing (a layout with no children). */
public final class EmptyCallback implements Function1 {
    public final byte kind;

    public EmptyCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
