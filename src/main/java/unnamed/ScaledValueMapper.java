/*
 * Maps a number through a ScaleState in one of two directions. Kind 0 clamps the input into min
 * and max and then applies forward, and any other kind applies inverse and clamps the result.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ScaledValueMapper extends LambdaBase implements Function1 {
    public final byte kind;
    public final ScaleState state;

    public ScaledValueMapper(ScaleState scaleState, byte b) {
        super(1);
        this.kind = b;
        this.state = scaleState;
    }

    @Override
    public final Object invoke(Object obj) {
        ScaleState scaleState = this.state;
        switch (this.kind) {
            case 0: {
                double doubleValue = ((Number) obj).doubleValue();
                // e.g. with min 0 and max 10, input 15 is clamped to 10 before forward sees it.
                return scaleState.forward.apply(MathUtils.clamp(doubleValue, scaleState.min, scaleState.max));
            }
            default: {
                double doubleValue = ((Number) obj).doubleValue();
                // Here the output is bounded instead, so inverse may receive values outside the
                // range.
                return Double.valueOf(MathUtils.clamp(scaleState.inverse.apply(doubleValue), scaleState.min, scaleState.max));
            }
        }
    }
}
