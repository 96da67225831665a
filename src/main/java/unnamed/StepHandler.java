/*
 * A zero-argument callback that passes the value next to the counter's current value to handler;
 * handler and state must be set before invoke is called.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepHandler implements Function0 {
    public final byte kind;
    public Function1 handler;
    public Counter state;

    public StepHandler(byte kind) {
        this.kind = kind;
    }

    // kind 0 steps the counter down, any other kind steps it up
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // With state at 5, kind 0 passes 4 and any other kind passes 6.
                this.handler.invoke(state.get() - 1);
                return unit;
            default:
                this.handler.invoke(state.get() + 1);
                return unit;
        }
    }
}
