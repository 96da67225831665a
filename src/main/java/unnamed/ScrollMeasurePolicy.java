/*
 * A layout and semantics node that makes its single child scrollable along one axis, chosen by
 * vertical. measure gives the child unbounded room along that axis and sizes itself to the child,
 * clamped by the incoming maxima. It then writes the overflow and the lengths into the shared
 * ScrollState and returns a placement lambda that carries the range and the child. applySemantics
 * publishes a value and maximum pair of lambdas bound to this node under the key for the current
 * axis.
 */
package unnamed;
import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.jvm.functions.Function1;

public final class ScrollMeasurePolicy extends ModifierNode implements LayoutModifierNode, SemanticsModifierNode {

    public ScrollState scrollState;

    public boolean vertical;

    @Override
    public final LayoutMeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        Orientation orientation = this.vertical ? Orientation.Vertical : Orientation.Horizontal;
        Orientation verticalOrientation = Orientation.Vertical;
        int unbounded = Integer.MAX_VALUE;
        // The scroll axis must have a finite maximum, because the scroll range is the clamped size
        // subtracted from the child's size.
        if (orientation == verticalOrientation) {
            if (Constraints.maxHeight(constraints) == Integer.MAX_VALUE) {
                ErrorHelper.throwIllegalState("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            }
        } else if (Constraints.maxWidth(constraints) == Integer.MAX_VALUE) {
            ErrorHelper.throwIllegalState("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        }
        // The child gets Integer.MAX_VALUE along the scroll axis and the incoming maximum across
        // it, so it can be as long as its content.
        int childMaxHeight = this.vertical ? Integer.MAX_VALUE : Constraints.maxHeight(constraints);
        Placeable placeable = measurable.measure(Constraints.b(constraints, 0, this.vertical ? Constraints.maxWidth(constraints) : unbounded, 0, childMaxHeight, 5));
        int width = placeable.width;
        int maxWidth = Constraints.maxWidth(constraints);
        // The node's own size is the child's size clamped to the incoming maxima.
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.height;
        int maxHeight = Constraints.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // The range is the child's overflow on the scroll axis: a vertical child 2000 high under
        // an 800 maximum gives a height of 800 and a range of 1200, and a child that fits gives 0.
        int scrollRange = placeable.height - height;
        int horizontalRange = placeable.width - width;
        if (!this.vertical) {
            scrollRange = horizontalRange;
        }
        ScrollState scrollState = this.scrollState;
        Counter maxValue = scrollState.f;
        Counter value = scrollState.a;
        maxValue.set(scrollRange);
        Snapshot snapshot = Snapshots.current();
        Function1 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        // The value is lowered to the new range when the content has shrunk below the current
        // position. restore runs in finally, so the earlier snapshot comes back even if the write
        // throws.
        Snapshot previous = Snapshots.makeCurrent(snapshot);
        try {
            if (value.get() > scrollRange) {
                value.set(scrollRange);
            }
        } finally {
            Snapshots.restore(snapshot, previous, readObserver);
        }
        // b gets the clamped length and c gets the child's full length on the scroll axis.
        this.scrollState.b.set(this.vertical ? height : width);
        this.scrollState.c.set(this.vertical ? placeable.height : placeable.width);
        this.scrollState.d.setValue(Boolean.FALSE);
        // The placement lambda carries this node, the range and the child so it can place the
        // child when layout runs.
        ScrollMeasureLambda placement = new ScrollMeasureLambda((byte) 1);
        placement.node = this;
        placement.scrollRange = scrollRange;
        placement.placeable = placeable;
        return measureScope.layout(width, height, EmptyMap.INSTANCE, placement);
    }

    @Override
    public final void applySemantics(ResultCallback semanticsPropertyReceiver) {
        SemanticsPropertyKey flagKey = SemanticsProperties.n;
        semanticsPropertyReceiver.onResult(flagKey, Boolean.TRUE);
        // Both lambdas hold this node and use kinds 0 and 1 for the value and maximum slots of the
        // pair.
        ScrollValueLambda value = new ScrollValueLambda((byte) 0);
        value.node = this;
        ScrollValueLambda maxValue = new ScrollValueLambda((byte) 1);
        maxValue.node = this;
        ScrollAxisPair scrollAxisPair = new ScrollAxisPair();
        scrollAxisPair.value = value;
        scrollAxisPair.maxValue = maxValue;
        // Only one axis key is set: w when vertical, v otherwise.
        if (this.vertical) {
            SemanticsPropertyKey verticalKey = SemanticsProperties.w;
            semanticsPropertyReceiver.onResult(verticalKey, scrollAxisPair);
            return;
        }
        SemanticsPropertyKey horizontalKey = SemanticsProperties.v;
        semanticsPropertyReceiver.onResult(horizontalKey, scrollAxisPair);
    }
}
