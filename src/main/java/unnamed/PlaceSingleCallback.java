package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A placement block that places the one child at the layout's top left. */
public final class PlaceSingleCallback implements Function1 {
    public final byte kind;
    public Placeable placeable;

    public PlaceSingleCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        SubcomposeBase.place((SubcomposeBase) scope, placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
