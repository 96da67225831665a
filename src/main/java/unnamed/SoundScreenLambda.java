/*
 * Holds the arguments of one showSoundScreen call so that Compose can run it again when its scope
 * recomposes; invoke hands them all back unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Runs SoundPanels.showSoundScreen again with the same arguments. */
public final class SoundScreenLambda implements Function2<Composer, Integer, Unit> {
    public List outputs;
    public Function2 first;
    public Function2 second;
    public Boolean flag;
    public List peers;
    public ListeningSpec timer;
    public Function0 action;
    /**
     * changed and defaults are the bit flags the original call was made with.
     */
    public short changed;
    public byte defaults;

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The lowest bit of changed is set before updateChangedFlags adjusts the flags for the
        // rerun; defaults is passed back as recorded.
        SoundPanels.showSoundScreen(outputs, first, second, flag, peers, timer, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
