/*
 * Measures the single child with the incoming constraints, then may enlarge the reported size to a
 * minimum read from a composition local. Enlarging happens only when the node is attached and that
 * minimum is a positive, non-NaN Dp. In that case width and height are each raised to at least the
 * minimum in pixels. Half of each shortfall is recorded under two alignment lines, which are
 * returned with the layout along with a placement block holding the child and the final size.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AlignmentLineNode extends ExpressionNode implements Measurable, LayoutMeasurer {
    /**
     * Created on the first measurement that enforces the minimum, with room for the two inset
     * lines, and reused after that.
     */
    public LinkedHashMap alignmentLines;

    @Override
    public final LayoutMeasureResult measure(MeasureScope measureScope, ChildMeasurable measurable, long packedConstraints) {
        int intFromConstraintsData;
        int intFromConstraintsData2;
        boolean enforceMinimum;
        float f = ((Dp) ComposeUtils.readCompositionLocal(this, AlignmentKeys.minimumSizeLocal)).value;
        // A negative minimum is treated as zero, which then disables enforcement below.
        if (f < 0.0f) {
            f = 0.0f;
        }
        SizeConstraintNode placeable = measurable.measure(packedConstraints);
        // The child is measured before this check, so it always sees the original constraints,
        // whatever the minimum.
        if (!this.isAttached || Float.isNaN(f) || Dp.compare(f, 0.0f) <= 0) {
            enforceMinimum = false;
        } else {
            enforceMinimum = true;
        }
        // Example: a minimum that rounds to 48 px with a 30x40 child gives a 48x48 result and
        // inset lines of 9 and 4.
        int minimumPx = !Float.isNaN(f) ? measureScope.roundToPx(f) : 0;
        if (enforceMinimum) {
            intFromConstraintsData = Math.max(placeable.width, minimumPx);
        } else {
            intFromConstraintsData = placeable.width;
        }
        if (enforceMinimum) {
            intFromConstraintsData2 = Math.max(placeable.height, minimumPx);
        } else {
            intFromConstraintsData2 = placeable.height;
        }
        if (enforceMinimum) {
            LinkedHashMap linkedHashMap = this.alignmentLines;
            if (linkedHashMap == null) {
                linkedHashMap = new LinkedHashMap(2);
                this.alignmentLines = linkedHashMap;
            }
            HorizontalLine horizontalLine = AlignmentKeys.widthInsetLine;
            // A child wider than the minimum makes this negative, so the clamp keeps the inset at
            // zero rather than negative.
            int round = Math.round((minimumPx - placeable.width) / 2.0f);
            if (round < 0) {
                round = 0;
            }
            linkedHashMap.put(horizontalLine, round);
            AlignmentLineKey alignmentLineKey = AlignmentKeys.heightInsetLine;
            int round2 = Math.round((minimumPx - placeable.height) / 2.0f);
            if (round2 < 0) {
                round2 = 0;
            }
            linkedHashMap.put(alignmentLineKey, round2);
        }
        Map map = this.alignmentLines;
        // When no lines have ever been recorded, the empty map stands in, so layout never receives
        // null.
        if (map == null) {
            map = EmptyMap.INSTANCE;
        }
        MeasureResultData placementBlock = new MeasureResultData((byte) 1);
        placementBlock.width = intFromConstraintsData;
        placementBlock.placeable = placeable;
        placementBlock.height = intFromConstraintsData2;
        // Makes the placement block's field writes visible before the block is handed to layout.
        VarHandle.storeStoreFence();
        return measureScope.layout(intFromConstraintsData, intFromConstraintsData2, map, null, placementBlock);
    }
}
