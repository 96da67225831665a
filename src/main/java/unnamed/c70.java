/*
 * Click callback that sets the held MutableState to true whatever its kind byte; T must be
 * assigned first or invoke throws.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 15 shows the sign-out confirmation row. */
public final class c70 implements Function0 {
    public final byte S;
    public MutableState T;

    public c70(byte kind) {
        this.S = kind;
    }

    @Override
    public final Object invoke() {
        T.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
