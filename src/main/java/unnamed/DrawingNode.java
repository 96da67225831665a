/*
 * Draw node that caches a draw result. On the first draw after a reset, it runs a cache-building
 * task through ObserverSupport.observeReads and then invokes the resulting block. Later draws
 * reuse that block directly. Attach, detach, layout changes and removal all clear the cache and
 * invalidate the draw, while onReset leaves it alone. Density, layout direction and size are read
 * from the owning layout node and its coordinator.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

public final class DrawingNode extends ObservableNode implements DrawNode, DrawCacheParams, ObserverNode {
    public DrawCacheScope layer;
    /** The block that builds the cache in layer. */
    public Object drawBlock;
    public boolean drawn;
    public DrawResource painter;

    // Builds the draw cache once per invalidation, then runs the cached draw block.
    @Override
    public final void draw(ContentDrawScope scope) {
        DrawCacheScope onDraw = this.layer;
        if (!this.drawn) {
            // Cleared first so the check after the task can tell whether the block set a result. A
            // missing result throws IllegalStateException and leaves drawn false, so the next draw
            // tries again.
            onDraw.drawResult = null;
            CommandTask task = new CommandTask((byte) 8);
            task.target = this;
            task.argument = onDraw;
            VarHandle.storeStoreFence();
            ObserverSupport.observeReads(this, task);
            if (onDraw.drawResult != null) {
                this.drawn = true;
            } else {
                throw Strings.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
        }
        DrawResult result = onDraw.drawResult;
        result.getClass();
        ((Function1) result.block).invoke(scope);
    }

    /**
     * Clears both the flag and the stored result before invalidating, so the next draw rebuilds
     * instead of reusing a stale block.
     */
    public final void resetDraw() {
        this.drawn = false;
        this.layer.drawResult = null;
        ComposeRuntime.invalidateDraw(this);
    }

    @Override
    public final void onAttach() {
        resetDraw();
    }

    @Override
    public final void onDetach() {
        resetDraw();
    }

    @Override
    public final void onDetachNode() {
        resetDraw();
    }

    @Override
    public final void onLayoutChange() {
        resetDraw();
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onRemove() {
        resetDraw();
    }

    @Override
    public final DensityScale getDensity() {
        return WireRecord.requireLayoutNode(this).density;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return WireRecord.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final long getSize() {
        // Passes 4 to requireCoordinator and converts that coordinator's measured size into the
        // packed long size.
        return CoreBase.toSize(WireRecord.requireCoordinator(this, 4).measuredSize);
    }
}
