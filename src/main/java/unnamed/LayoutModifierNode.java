package unnamed;

/** A modifier node that measures its child. */
public interface LayoutModifierNode {
    LayoutMeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints);
}
