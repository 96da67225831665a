package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 3 picks the automix option at index T. */
public final class sg0 implements Function0 {
    public final byte S;
    public int T;
    public SetViewState U;
    public Object V;

    public sg0(byte kind) {
        this.S = kind;
    }

    @Override
    public final Object invoke() {
        U.selectIndex(T);
        return Unit.INSTANCE;
    }
}
