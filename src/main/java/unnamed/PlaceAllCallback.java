package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A placement block that places every child at the layout's top left. */
public final class PlaceAllCallback implements Function1 {
    public final byte kind;
    public List placeables;

    public PlaceAllCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        for (Object placeable : placeables) {
            SubcomposeBase.place((SubcomposeBase) scope, (Placeable) placeable, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
