/*
 * Measures a child under the given constraints and reports its size, except that in a lookahead
 * pass the size is 0 by 0 unless enabledCheck approves the transition's current value. Placement
 * goes to a PlaceLambda holding the measured child.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SeekScratchAction extends Lambda implements Function3 {
    public final ActionHandler enabledCheck;
    public final MotionTransition state;

    public SeekScratchAction(final ActionHandler enabledCheck, final MotionTransition state) {
        super(3);
        this.enabledCheck = enabledCheck;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final LayoutMeasureScope layoutMeasureScope = (LayoutMeasureScope)o;
        final Placeable placed = ((Measurable)o2).measure(((Constraints)o3).value);
        long n;
        if (layoutMeasureScope.isLookahead()) {
            if ((boolean)this.enabledCheck.invoke(this.state.current.getValue())) {
                // Width goes in the high 32 bits and height in the low 32, masked so a negative
                // height can't spill into the width; 200 by 50 unpacks back to 200 and 50.
                n = (long)placed.width << 32 | ((long)placed.height & 0xFFFFFFFFL);
            }
            else {
                n = 0L;
            }
        }
        else {
            n = (long)placed.width << 32 | ((long)placed.height & 0xFFFFFFFFL);
        }
        return layoutMeasureScope.measure((int)(n >> 32), (int)(0xFFFFFFFFL & n), EmptyMapHolder.INSTANCE, new PlaceLambda(placed, (byte)0));
    }
}
