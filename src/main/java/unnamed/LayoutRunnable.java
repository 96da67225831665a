/*
 * Serves as the placement block of a custom layout and receives the PlacementContext as its
 * argument. Mode 0 reads children as one Placeable, measurer as a MeasuredLayout and scratch as an
 * AlignmentHolder, then delegates to LayoutHelper.placeChild. Any other mode reads children as a
 * Placeable array, measurer as an ArrangementHolder and scratch as per-child positions. The
 * untyped fields must be filled to match mode before invoke runs, or the casts throw
 * ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Places measured children. Mode 0 places a single aligned child; other
 * modes place each child of an array at its given position.
 */
public final class LayoutRunnable implements Function1 {

    public final byte mode;

    public Object children;
    public LayoutMeasureScope layoutContext;
    public Object measurer;
    /**
     * Passed unchanged to the placement helpers of both modes.
     */
    public int startX;
    public int startY;
    public Object scratch;

    public LayoutRunnable(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object argument) {
        byte b = mode;
        Unit unit = UnitValue.INSTANCE;
        switch (b) {
            case 0:
                {
                    Placeable placeable = (Placeable) children;
                    MeasuredLayout layout = (MeasuredLayout) measurer;
                    LayoutMeasureScope scope = layoutContext;
                    int i = startX;
                    int i2 = startY;
                    AlignmentHolder alignment = (AlignmentHolder) scratch;
                    LayoutHelper.placeChild((PlacementContext) argument, placeable, layout, scope.getLayoutDirection(), i, i2, alignment.alignment);
                    return unit;
                }
            default:
                {
                    Placeable[] placeables = (Placeable[]) children;
                    ArrangementHolder arrangementHolder = (ArrangementHolder) measurer;
                    int i = startX;
                    int i2 = startY;
                    LayoutMeasureScope scope = layoutContext;
                    // Has one entry per child: positions[k] is the second coordinate for
                    // placeables[k], so the array must be at least as long as placeables.
                    int[] positions = (int[]) scratch;
                    PlacementContext placementScope = (PlacementContext) argument;
                    int i3 = 0;
                    // i3 tracks each child's index into positions alongside the for-each loop.
                    for (Placeable child : placeables) {
                        int nextIndex = i3 + 1;
                        Object parentData = child.parentData();
                        ChildParentData data;
                        // Children without ChildParentData fall back to the shared arrangement.
                        if (parentData instanceof ChildParentData) {
                            data = (ChildParentData) parentData;
                        } else {
                            data = null;
                        }
                        LayoutDirection layoutDirection = scope.getLayoutDirection();
                        CrossAlignment crossAlignment;
                        if (data != null) {
                            crossAlignment = data.crossAxisAlignment;
                        } else {
                            crossAlignment = null;
                        }
                        // A child's own cross alignment takes precedence over the arrangement for
                        // the first coordinate. For example, with no parent data, the first
                        // coordinate comes from arrangement.arrange(size, startX, direction) and
                        // the second from positions[k].
                        PlacementContext.placeAt(placementScope, child,
                                crossAlignment != null
                                        ? crossAlignment.align(i, child.size, layoutDirection, child, i2)
                                        : arrangementHolder.arrangement.arrange(child.size, i, layoutDirection),
                                positions[i3]);
                        i3 = nextIndex;
                    }
                    return unit;
                }
        }
    }
}
