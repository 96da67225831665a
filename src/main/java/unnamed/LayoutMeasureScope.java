/*
 * A density-aware scope for measuring layouts that reports layout direction and lookahead; its
 * default measure and layout both end up in measureContent.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public interface LayoutMeasureScope extends DensityScale
{

    default LayoutMeasureResult measure(
            int i,
            int j,
            Map map,
            Function1 callback)
    {
        // Passes null as the fourth argument, so only the final callback is supplied.
        return measureContent(
                i,
                j,
                map,
                null,
                callback);
    }

    /** The same as measure: a layout of this size with its alignment lines, placed by callback. */
    default LayoutMeasureResult layout(int width, int height, Map alignmentLines, Function1 callback) {
        return measure(width, height, alignmentLines, callback);
    }

    LayoutMeasureResult measureContent(
            int i,
            int j,
            Map map,
            Function1 callback,
            Function1 callback2);

    LayoutDirection getLayoutDirection();

    boolean isLookahead();
}
