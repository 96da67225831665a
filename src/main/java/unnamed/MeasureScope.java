/*
 * Default methods that forward to the LayoutMeasureScope members. The layout with rulers goes to
 * measureContent, the one without goes to measure, and isLookingAhead goes to isLookahead.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** The scope a layout measures in: layout(...) gives its result. */
public interface MeasureScope extends LayoutMeasureScope {
    default LayoutMeasureResult layout(int width, int height, Map alignmentLines, Function1 rulers, Function1 placement) {
        return measureContent(width, height, alignmentLines, rulers, placement);
    }

    default LayoutMeasureResult layout(int width, int height, Map alignmentLines, Function1 placement) {
        return measure(width, height, alignmentLines, placement);
    }

    default boolean isLookingAhead() {
        return isLookahead();
    }
}
