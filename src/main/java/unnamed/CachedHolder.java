package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback remembered once in a composition slot (SessionActionHandler 2, kind 4): it stores
 * what it is handed, the placed node of a tooltip's anchor, in its target state.
 */
public final class CachedHolder implements Function1 {
    public final byte kind;
    public MutableValue target;

    public CachedHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object placed) {
        target.setValue(placed);
        return Unit.INSTANCE;
    }
}
