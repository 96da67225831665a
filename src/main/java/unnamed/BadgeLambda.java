/*
 * Restart lambda that recomposes SoundPanels.showBadge with the captured channel, active flag and
 * flag bytes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs SoundPanels.showBadge again with the same arguments. */
public final class BadgeLambda implements Function2<Composer, Integer, Unit> {
    public AudioChannel2 channel;
    public boolean isActive;
    public byte changed;
    public byte defaults;

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The lowest changed bit is set before updateChangedFlags, as Compose restart calls do, so
        // the badge is composed again.
        SoundPanels.showBadge(channel, isActive, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
