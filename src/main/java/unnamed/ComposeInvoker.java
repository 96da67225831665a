/*
 * Two-argument callback that casts its first argument to Composer and passes it, with the stored
 * kind and ExactValue.s(7), to Composables.render. It ignores the second argument and returns
 * Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeInvoker implements Function2 {
    public byte kind;

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte kind = this.kind;
        Composer composer = (Composer) p0;
        Composables.render(kind, ExactValue.s(7), composer);
        return Unit.INSTANCE;
    }
}
