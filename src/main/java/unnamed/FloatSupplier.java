/*
 * Reads either the current scroll offset (kind 0) or the maximum offset (any other kind) from the
 * owner's scroll state, and returns it as a boxed float. current unboxes that value. owner must be
 * set before either call.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements Function0 {

    public final byte kind;
    public ScrollMeasurePolicy owner;

    public FloatSupplier(byte kind) {
        this.kind = kind;
    }

    /** invoke's value as a float. */
    public final float current() {
        return (Float) invoke();
    }

    @Override
    public final Object invoke() {
        ScrollMeasurePolicy o = owner;
        switch (kind) {
            case 0:
                return (float) o.scrollState.offset.intValue();
            default:
                return (float) o.scrollState.maxOffset.intValue();
        }
    }
}
