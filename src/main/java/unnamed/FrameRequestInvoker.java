/*
 * Recomposition callback that passes its stored frame-request settings and the composer on to
 * FlowOps.applyConfig. The same fields are replayed on every call, so they must be set before the
 * callback is first invoked.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FrameRequestInvoker implements Function2 {
    public FrameTarget target;
    public boolean enabled;
    public boolean flag;
    public Function0 first;
    public Function0 second;
    public short mode;

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        FrameTarget target = this.target;
        boolean enabled = this.enabled;
        boolean flag = this.flag;
        Function0 first = this.first;
        Function0 second = this.second;
        short mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // The low bit is always forced on, so a mode of 4 is passed on as 5 before ExactValue.wrap
        // runs.
        int changed2 = ExactValue.wrap(mode | 1);

        FlowOps.applyConfig(target, enabled, flag, first, second, composer, changed2);
        return Unit.INSTANCE;
    }
}
