package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The sign-in buttons: kind 0 signs in, kind 1 opens the browser again; both start the sign-in from the context. */
public final class r91 implements Function0 {
    public final byte S;
    public SetViewState T;
    public Context U;

    public r91(byte kind) {
        this.S = kind;
    }

    @Override
    public final Object invoke() {
        T.login(U);
        return Unit.INSTANCE;
    }
}
