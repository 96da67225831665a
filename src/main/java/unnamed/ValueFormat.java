package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A slider's formatter: the level a slider value stands for. Kind 3, the pitch slider, is made
 * with the pitch shown and gives the slider's value as it is.
 */
public final class ValueFormat implements Function1 {
    public final byte kind;
    public float value;

    public ValueFormat(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object slider) {
        return slider;
    }
}
