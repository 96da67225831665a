/*
 * Adjusts a view state by where a layout sits relative to this node. markDirty sets a pending
 * flag. measureOffset returns a shifted state only while the node is attached and a change is
 * pending. updateAsync runs the update inside a coroutine scope.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.lang.invoke.VarHandle;

public final class PositionOffsetNode extends ModifierNode implements LayoutAware, PointerAware {

    public TargetNode layoutNode;
    public boolean hasPending;

    public static final ViewStateHolder measureOffset(PositionOffsetNode positionOffsetNode, NodeCoordinates layoutCoordinates, CommandTask provider) {
        if (!positionOffsetNode.isAttached || !positionOffsetNode.hasPending) return null;

        NodeCoordinates parentCoordinates = Repository.coordinatesOf(positionOffsetNode);
        // A detached layout is treated as absent, which gives null.
        if (!layoutCoordinates.getNode().isAttached) layoutCoordinates = null;
        if (layoutCoordinates != null) {
            ViewStateHolder composeViewState = (ViewStateHolder) provider.run();
            if (composeViewState != null) {
                ViewStateHolder position = parentCoordinates.localPositionOf(layoutCoordinates, false);
                float x = position.x;
                float y = position.y;
                long packedX = Float.floatToRawIntBits(x);
                // x in the high 32 bits, y in the low 32 bits
                return composeViewState.offsetBy(Float.floatToRawIntBits(y) & 0xffffffffL | packedX << 32);
            }
        }

        return null;
    }

    @Override
    public final void markDirty(Frame frame) { this.hasPending = true; }

    @Override
    public final Object updateAsync(NodeCoordinates layoutCoordinates, CommandTask provider, Continuation completion) {
        DispatchTask task = new DispatchTask((byte) 2);
        task.first = this;
        task.second = layoutCoordinates;
        task.third = provider;
        VarHandle.storeStoreFence();
        Object result = CoroutineScopeKt.coroutineScope(new OffsetUpdate(this, layoutCoordinates, provider, task, null), completion);
        // When the scope suspends, that marker is passed up. Otherwise Unit is returned.
        if (result == CoroutineSignals.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final boolean canRemeasure() { return false; }
}
