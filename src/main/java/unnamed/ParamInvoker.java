/*
 * Lets a composable be run again: given a Composer, and ignoring the second argument, it calls the
 * same composable with the arguments stored in its fields. Mode 0 calls ButtonTheme.decode, and
 * other modes call SliderRenderer.render. The untyped first to fifth fields are cast differently
 * per mode, so they must hold the matching types. The stored flags value is passed on with its
 * lowest bit set.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Re-invokes one of two composables with the captured arguments; mode
 * picks which.
 */
public final class ParamInvoker implements Function2 {

    public final byte mode;

    public Function3 fifth;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Chainable context;
    public boolean flag;
    /**
     * Changed-flags saved from the original call; invoke ORs in 1 and wraps the result with
     * ExactValue.of before passing it on.
     */
    public int flags;

    public ParamInvoker(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composer, Object flagInt) {
        byte b = mode;
        Unit unit = UnitValue.INSTANCE;
        switch (b) {
            case 0:
                {
                    Function0 action = (Function0) first;
                    Chainable chainable = this.context;
                    boolean flag = this.flag;
                    ShapeSpec shape = (ShapeSpec) second;
                    Extras extras = (Extras) third;
                    MeasureState measureState = (MeasureState) fourth;
                    Function3 triFunction = this.fifth;
                    int flags = this.flags;
                    Composer composer2 = (Composer) composer;
                    // Arguments are passed in the order the fields are read above, with fifth
                    // placed after fourth.
                    ButtonTheme.decode(action, chainable, flag, shape, extras, measureState, triFunction, composer2, ExactValue.of(flags | 1));
                    return unit;
                }
            default:
                {
                    SliderState state = (SliderState) first;
                    Chainable chainable = this.context;
                    boolean flag = this.flag;
                    SliderStyle style = (SliderStyle) second;
                    TrackCallback trackCallback = (TrackCallback) third;
                    ComposableBlock block = (ComposableBlock) fourth;
                    // In this mode the fifth field is cast to ComposableBlock rather than used as
                    // a Function3.
                    ComposableBlock block2 = (ComposableBlock) this.fifth;
                    int flags = this.flags;
                    Composer composer2 = (Composer) composer;
                    // Here fourth and fifth become the two ComposableBlock arguments.
                    SliderRenderer.render(state, chainable, flag, style, trackCallback, block, block2, composer2, ExactValue.of(flags | 1));
                    return unit;
                }
        }
    }
}
