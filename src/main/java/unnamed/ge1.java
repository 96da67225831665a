package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A measure scope under the short name its callers use: p() tells whether this is the lookahead
 * pass, i0 lays out a result. animationMap holds the float values set through it.
 */
public abstract class ge1 implements MeasureScope {
    public xa animationMap;

    public final boolean p() {
        return isLookingAhead();
    }

    public final LayoutMeasureResult i0(int width, int height, Map alignmentLines, Function1 placement) {
        return layout(width, height, alignmentLines, placement);
    }
}
