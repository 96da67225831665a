/*
 * Measure policy that stacks children on one another. Each child is measured with the incoming
 * constraints, and the layout takes the largest child width and height, limited to the
 * constraints. The layout is placed through a callback holding the measured children. With no
 * children it takes its size straight from the constraints.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class OverlayMeasurePolicy implements MeasurePolicy {
    /**
     * Shared instance of type 0, the only type measure accepts.
     */
    public static final OverlayMeasurePolicy OVERLAY;
    public final byte policyType;
    public OverlayMeasurePolicy(byte type) {
        this.policyType = type;
    }

    static {
        OVERLAY = new OverlayMeasurePolicy((byte)0);
    }

    @Override
    public final LayoutMeasureResult measure(LayoutMeasureScope scope, List measurables, long constraints) {
        // Any type other than 0 fails here before a child is measured.
        switch (this.policyType) {
            case 0: break;
            default:
                throw new IllegalStateException("Undefined measure and it is required");
        }
        int size = measurables.size();
        EmptyMap empty = EmptyMap.INSTANCE;
        LayoutMeasureResult result;
        if (size == 0) {
            // With no children, width and height come from the constraints and the callback has
            // nothing to place.
            result = scope.measure(SizeUtils.widthOf(constraints), SizeUtils.heightOf(constraints), empty, new EmptyCallback((byte)16));
        } else if (size != 1) {
            // Measure every child and size the layout to the largest one.
            ArrayList placeables = new ArrayList<>(measurables.size());
            int width = 0;
            int height = 0;
            int measurablesSize = measurables.size();
            for (int i = 0; i < measurablesSize; i++) {
                Placeable p = ((Measurable)measurables.get(i)).measure(constraints);
                // Width and height are tracked separately: children of 40x10 and 20x30 give 40x30
                // before constraining.
                width = Math.max(p.width, width);
                height = Math.max(p.height, height);
                placeables.add(p);
            }

            // Clamping keeps the result inside the constraints even when a child reports a size
            // outside them.
            int constrainedWidth = ConstraintUtils.constrainWidth(constraints, width);
            int constrainedHeight = ConstraintUtils.constrainHeight(constraints, height);
            PlaceAllCallback placeAll = new PlaceAllCallback((byte)1);
            placeAll.placeables = placeables;
            VarHandle.storeStoreFence();
            result = scope.measure(constrainedWidth, constrainedHeight, empty, placeAll);
        } else {
            // A single child skips the list and uses its own size, constrained the same way.
            Placeable placeable = ((Measurable)measurables.get(0)).measure(constraints);
            int width = ConstraintUtils.constrainWidth(constraints, placeable.width);
            int height = ConstraintUtils.constrainHeight(constraints, placeable.height);
            PlaceSingleCallback placeSingle = new PlaceSingleCallback((byte)4);
            placeSingle.placeable = placeable;
            VarHandle.storeStoreFence();
            result = scope.measure(width, height, empty, placeSingle);
        }
        return result;
    }
}
