package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 19 (the close button) and 20 (Done) of the guest's ended screen: the joined set is let go
 * and nothing runs after it.
 */
public final class ActionImpl implements Function0 {
    public final byte kind;

    public ActionImpl(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AppState.endSet();
        return Unit.INSTANCE;
    }
}
