/*
 * Places its captured placeable at offset (0, 0) in the scope it is invoked with; every kind takes
 * this same path.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceLambda extends Lambda implements Function1 {
    public final byte kind;
    public final Placeable placeable;

    public PlaceLambda(Placeable placeable, byte b) {
        super(1);
        this.kind = b;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Placeable placeable = this.placeable;
        switch (kind) {
            case 0:
            case 1:
            default:
                PlaceholderScope.place((PlaceholderScope) obj, placeable, 0, 0);
                return unit;
        }
    }
}
