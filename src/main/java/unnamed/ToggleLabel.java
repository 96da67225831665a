/*
 * A composable content block that draws a chip's channel label as 13 sp text, or skips its group
 * when the composer reports that nothing needs redrawing.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A section chip's label: the channel's name.
 */
public final class ToggleLabel implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public ChannelType channel;

    public ToggleLabel(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // The body runs unless the low two bits of flags equal 2 and the composer allows skipping.
        // In that case the call jumps to the group's end.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            TextViews.text(channel.label, null, 0L, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
