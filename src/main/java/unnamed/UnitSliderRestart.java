/*
 * A restart block that recomposes unitSlider with its six saved fields, ignoring the composer's
 * Integer. The lowest bit of flags is set before the call, so a saved 6 is passed as 7.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs DeckScreenUi.unitSlider again with the same arguments.
 */
public final class UnitSliderRestart implements Function2<Composer, Integer, Unit> {
    public int key;
    public Map values;
    public DeckState state;
    public long color;
    public boolean enabled;
    public int flags;

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        DeckScreenUi.unitSlider(key, values, state, color, enabled, composer, ExactValue.of(flags | 1));
        return Unit.INSTANCE;
    }
}
