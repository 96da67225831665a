package unnamed;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The automix switch's change; the switch here turns automix on and off through its tap (af kind 8). */
public final class u91 implements Function1 {
    public final byte S;
    public Function0 T;
    public State U;

    public u91(byte kind) {
        this.S = kind;
    }

    @Override
    public final Object invoke(Object checked) {
        return Unit.INSTANCE;
    }
}
