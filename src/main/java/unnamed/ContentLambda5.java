package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 21: the guest screen's Leave button; the joined set ends and nothing runs after it. */
public final class ContentLambda5 implements Function0 {
    public final byte kind;

    public ContentLambda5(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AppState.endSet();
        return Unit.INSTANCE;
    }
}
