/*
 * Inner layer of a layout node: it measures the node through its measure policy, places it,
 * hit-tests its children and answers alignment-line queries. A delegate created lazily by
 * initialize takes over alignment queries once present; otherwise the node's measure delegate is
 * consulted. DEFAULT_PAINT is a shared red paint with stroke width 1, built once at class load.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import android.graphics.Paint;

public final class LayoutNodeWrapper extends NodeLayer {
    public InnerLookahead delegate;
    public TailModifierNode tail;

    public LayoutNodeWrapper(UiNode node) {
        super(node);
    }

    @Override
    public final int getCachedAlignment(AlignmentKey alignmentLine) {
        InnerLookahead delegate = this.delegate;
        if (delegate != null) {
            return delegate.getCachedAlignment(alignmentLine);
        }
        // Without a delegate the query is recorded on the alignment cache: during the parent's
        // measure it flags measure use and, if the cache is dirty, schedules both measure and
        // layout; otherwise it flags layout use. Nested queries skip this bookkeeping.
        MeasureDelegate lookaheadDelegate = this.node.layoutDelegate.measureDelegate;
        AlignmentCache coordinator = lookaheadDelegate.alignmentLines;
        boolean alignmentLinesQueryOwner = lookaheadDelegate.duringAlignmentQuery;
        if (!alignmentLinesQueryOwner) {
            if (lookaheadDelegate.parentDelegate.stage == LayoutStage.Measuring) {
                coordinator.usedDuringMeasure = true;
                if (coordinator.dirty) {
                    lookaheadDelegate.layoutPending = true;
                    lookaheadDelegate.measurePending = true;
                }
            } else {
                coordinator.usedDuringLayout = true;
            }
        }
        LayoutScope o = lookaheadDelegate.innerScope();
        boolean wasPositionedFromRead = o.placingForAlignment;
        // Children are laid out with placingForAlignment set so the alignment values get computed;
        // the previous value is restored rather than cleared, which keeps an outer query's flag
        // intact.
        o.placingForAlignment = true;
        lookaheadDelegate.layoutChildren();
        o.placingForAlignment = wasPositionedFromRead;
        Object value = coordinator.values.get(alignmentLine);
        Integer position = (Integer) value;
        // Integer.MIN_VALUE means this node provides no value for the line.
        return position != null ? position : Integer.MIN_VALUE;
    }

    @Override
    public final ObservableNode getLookaheadDelegate() {
        return this.tail;
    }

    @Override
    public final void initialize() {
        // Creates the delegate once; later calls keep the same instance.
        if (this.delegate == null) {
            this.delegate = new InnerLookahead(this);
        }
    }

    @Override
    public final void hitTestChildren(HitTestKind hit, long pointerID, HitResult result, int pointerType, boolean isInLayer) {
        UiNode mLayoutNode = this.node;

        boolean hitChildren = false;
        if (hit.shouldHitTest(mLayoutNode)) {
            if (!this.isInBounds(pointerID)) {
                // touch pointers outside the bounds still count when the touch target distance is finite
                if (pointerType == 1 && (Float.floatToRawIntBits(touchDistance(pointerID, touchTargetSize())) & 0x7fffffff) < 2139095040) {
                    isInLayer = false;
                    hitChildren = true;
                }
            } else {
                hitChildren = true;
            }
        }

        if (hitChildren) {
            int size = result.hitDepth;
            NodeVector x = mLayoutNode.sortedChildren();
            Object[] objects = x.content;
            // Children are visited from last to first in sorted order, and the search stops at the
            // first child whose hit leaves a negative, in-layer, non-extended distance for which
            // stopsAt returns false.
            for (int index = x.size - 1; index >= 0; index--) {
                UiNode child = (UiNode) objects[index];
                if (child.isPlaced()) {
                    hit.childHitTest(child, pointerID, result, pointerType, isInLayer);
                    long distance = result.currentDistance();
                    if (PackedDistance.distance(distance) < 0.0F
                            && PackedDistance.isInLayer(distance)
                            && !PackedDistance.isExtended(distance)
                            && !hit.stopsAt(result, child)) {
                        break;
                    }
                }
            }
            // Restores the depth saved before the loop so the child tests leave the result at this
            // node's level.
            result.hitDepth = size;
        }
    }

    @Override
    public final LookaheadPart getDelegate() {
        return this.delegate;
    }

    public static final PaintWrapper DEFAULT_PAINT;

    static {
        PaintWrapper paint = PaintFactory.create();
        paint.setColor(Color.Red);
        ((Paint) paint.paint).setStrokeWidth(1.0F);
        paint.setStyle(1);
        DEFAULT_PAINT = paint;
    }

    @Override
    public final void placeWithLayer(long j, float f, Function1 callback) {
        placeSelf(j, f, callback);
        // A shallow placement skips notifying the measure delegate.
        if (shallowPlacing) {
            return;
        }
        node.layoutDelegate.measureDelegate.onPlaced();
    }

    @Override
    public final SizeConstraintNode remeasure(long j) {
        applyConstraints(j);
        UiNode uiNode = this.node;
        NodeVector x = uiNode.children();
        Object[] objArr = x.content;
        int size = x.size;
        // Resets each child's measuredByParent before the policy runs, so a mark from an earlier
        // pass does not carry into this one.
        for (int i = 0; i < size; i++) {
            ((UiNode) objArr[i]).layoutDelegate.measureDelegate.measuredByParent = UsageKind.NotUsed;
        }
        setMeasureResult(uiNode.measurePolicy.measure(this, uiNode.layoutDelegate.measureDelegate.childMeasurables(), j));
        onMeasured();
        return this;
    }
}
