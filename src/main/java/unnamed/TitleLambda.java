/*
 * A restart block for the labeled-text composable: it keeps the text and action from the first
 * call and, when invoked with a composer, composes showLabeledText again with them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 14: runs SoundPanels.showLabeledText again with the same text and action. */
public final class TitleLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public String text;
    public Function0 action;

    public TitleLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The Integer argument is not used, and the flags passed on are always derived from 1.
        SoundPanels.showLabeledText(text, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
