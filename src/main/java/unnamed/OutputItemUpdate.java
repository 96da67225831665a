/*
 * A restart lambda that composes one output card again by calling SoundPanels.showOutputItem with
 * the stored output, callbacks and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 9: runs SoundPanels.showOutputItem again with the same arguments. */
public final class OutputItemUpdate implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public OutputStatus output;
    public Function2 first;
    public Function2 second;
    public int changed;

    public OutputItemUpdate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The Integer argument is ignored; bit 0 is set on the stored changed flags before
        // updateChangedFlags adjusts them for the repeated call.
        SoundPanels.showOutputItem(output, first, second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
