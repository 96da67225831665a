package unnamed;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A slider moved: the thumb follows the drag, and the formatted value is sent as the level.
 */
public final class SliderChange implements Function1 {
    public final byte kind;
    public Function1 formatter;
    public DeckState state;
    public int key;
    public MutableValue dragging;
    public MutableFloatState dragValue;

    public SliderChange(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        float level = ((Number) formatter.invoke(value)).floatValue();
        dragging.setValue(Boolean.TRUE);
        dragValue.setFloatValue(level);
        state.setLevel(key, level);
        return Unit.INSTANCE;
    }
}
