/*
 * Captures the arguments of one parameterSlider call so that call can be run again with them.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs DeckScreenUi.parameterSlider again with the same arguments.
 */
public final class SliderRestart implements Function2<Composer, Integer, Unit> {
    public int key;
    public Map values;
    public DeckState state;
    public long color;
    public FloatRange range;
    public Function1 formatter;
    public boolean enabled;
    public int flags;
    public byte defaults;

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // Sets the low bit of the stored flags before handing them to ExactValue.of, while
        // defaults passes through unchanged.
        DeckScreenUi.parameterSlider(key, values, state, color, range, formatter, enabled, composer, ExactValue.of(flags | 1), defaults);
        return Unit.INSTANCE;
    }
}
