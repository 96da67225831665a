package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 2 signs the library out and closes the confirmation row. */
public final class e51 implements Function0 {
    public final byte S;
    public SetViewState T;
    public Object U;

    public e51(byte kind) {
        this.S = kind;
    }

    @Override
    public final Object invoke() {
        T.logout();
        ((MutableState) U).setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
