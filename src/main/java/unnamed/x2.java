package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 20 chooses a set's chip: its tracks are listed. */
public final class x2 implements Function0 {
    public final byte S;
    public SetSummary T;

    public x2(byte kind) {
        this.S = kind;
    }

    @Override
    public final Object invoke() {
        LogSink.SEARCH_TEXT.setValue(T.id);
        return Unit.INSTANCE;
    }

    /** Runs the callback (a ripple's invalidate callback calls it this way). */
    public final void a() {
        invoke();
    }
}
