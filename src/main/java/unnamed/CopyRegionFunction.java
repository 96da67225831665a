/*
 * A Function1 that receives an xu1 scope and calls xu1.k twice: first with fromBuffer at (fromX,
 * fromY), then with toBuffer at toX and toRect.value. toRect.value is read at invoke time, not
 * when the fields are set.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CopyRegionFunction implements Function1 {
    public SizeConstraintNode fromBuffer;
    public int fromX;
    public int fromY;
    public SizeConstraintNode toBuffer;
    public int toX;
    public IntHolder toRect;

    @Override
    public final Object invoke(Object input) {
        SizeConstraintNode fromBuffer = this.fromBuffer;
        int fromX = this.fromX;
        int fromY = this.fromY;
        SizeConstraintNode toBuffer = this.toBuffer;
        int toX = this.toX;
        IntHolder toRect = this.toRect;
        xu1 scope = (xu1) input;
        xu1.k(scope, fromBuffer, fromX, fromY);
        xu1.k(scope, toBuffer, toX, toRect.value);
        return Unit.INSTANCE;
    }
}
