package unnamed;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A slider's drag ended: the last value is committed while the slider is enabled, and the stored
 * level shows again.
 */
public final class SliderFinish implements Function0 {
    public boolean enabled;
    public DeckState state;
    public int key;
    public MutableValue dragging;
    public MutableFloatState dragValue;

    @Override
    public final Object invoke() {
        if (enabled && (Boolean) dragging.getValue()) {
            state.setLevel(key, dragValue.getFloatValue());
        }
        dragging.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
