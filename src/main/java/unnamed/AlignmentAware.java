/*
 * Layout modifier that measures content and returns a LayoutMeasureResult.
 */
package unnamed;

public interface AlignmentAware extends LayoutModifier {
    LayoutMeasureResult measure(MeasureScope measureScope, Constraints measurable, long constraints);
}
