package unnamed;

import java.util.List;

/** Measures a layout's children (Measurables) within packed constraints and sizes the layout. */
public interface MeasurePolicy {
    LayoutMeasureResult measure(LayoutMeasureScope scope, List measurables, long constraints);
}
