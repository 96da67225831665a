package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 16 is the Download button's stem-name listener (PageLoadContinuation kind 0): it keeps nothing. */
public final class nu0 implements Function1 {
    public final byte kind;

    public nu0(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object names) {
        return Unit.INSTANCE;
    }
}
