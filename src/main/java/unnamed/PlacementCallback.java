/*
 * Placement lambda whose kind picks how placeable is placed in the given scope. Kind 1 reads x and
 * y as the available width and height and centers it. Kind 0 and every other kind place it at
 * offset (x, y).
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PlacementCallback implements Function1 {
    public int x;
    public SizeConstraintNode placeable;
    public int y;
    public final byte kind;

    public PlacementCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        Unit result = UnitValue.INSTANCE;
        switch (kind) {
            case 0: {
                SizeConstraintNode squareValue = placeable;
                int offset = x;
                int offset2 = y;
                SubcomposeBase.place((SubcomposeBase) scope, squareValue, offset, offset2);
                return result;
            } case 1: {
                // Centers the placeable in the given width and height.
                int offset3 = x;
                SizeConstraintNode squareValue2 = placeable;
                int offset4 = y;
                // With width 100 and a placeable 30 wide, x is (100 - 30) / 2 = 35. An odd gap
                // such as 31 gives 15.5, which roundFloatToInt turns into an int. A placeable
                // larger than the space gives a negative offset.
                float x2 = (offset3 - squareValue2.width) / 2.0F;
                float y3 = (offset4 - squareValue2.height) / 2.0F;
                SubcomposeBase.place((SubcomposeBase) scope, squareValue2, ComposeUtils.roundFloatToInt(x2), ComposeUtils.roundFloatToInt(y3));
                return result;
            } default: {
                SizeConstraintNode squareValue3 = placeable;
                int offset5 = x;
                int offset6 = y;
                SubcomposeBase.place((SubcomposeBase) scope, squareValue3, offset5, offset6);
                return result;
            }
        }
    }
}
