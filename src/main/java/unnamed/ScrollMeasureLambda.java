package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places the scrolled child: moved back along the scroll axis by the scroll value, held within
 * the scroll range.
 */
public final class ScrollMeasureLambda implements Function1 {
    public final byte kind;
    public ScrollMeasurePolicy node;
    public int scrollRange;
    public Placeable placeable;

    public ScrollMeasureLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        int scroll = Math.max(0, Math.min(node.scrollState.a.get(), scrollRange));
        SubcomposeBase.place((SubcomposeBase) scope, placeable, node.vertical ? 0 : -scroll, node.vertical ? -scroll : 0);
        return Unit.INSTANCE;
    }
}
