/*
 * Painter that delegates drawing to a ShapePainter with the stored alpha and brush. When no brush
 * was set, it falls back to the shape painter's own brush state. Intrinsic size is the packed
 * value held in sizeState. When visibleState is true and the layout is right-to-left, the canvas
 * is saved, flipped around its center for the draw and restored afterwards.
 */
package unnamed;

public final class GraphicsPainter extends Painter {
    public float alpha;
    public FrameUpdater brush;
    public ShapePainter painter;
    public AnimatedState sizeState;
    public AnimatedState flipState;
    public AnimatedState visibleState;

    @Override
    public final void setAlpha(float f) {
        this.alpha = f;
    }

    @Override
    public final void setBrush(FrameUpdater brush) {
        this.brush = brush;
    }

    @Override
    public final long getIntrinsicSize() {
        return ((SizeValue) this.sizeState.getValue()).packed;
    }

    @Override
    public final void draw(DrawScope drawScope) {
        ShapePainter shapePainter = this.painter;
        FrameUpdater brush = this.brush;
        if (brush == null) {
            brush = (FrameUpdater) shapePainter.brushState.getValue();
        }
        FrameUpdater brush2 = brush;
        if (((Boolean) this.visibleState.getValue()).booleanValue() && drawScope.getLayoutDirection() == LayoutDirection.Rtl) {
            // Mirror horizontally for right-to-left layouts
            long center = drawScope.getCenter();
            TransformHolder holder = drawScope.getTransformHolder();
            long original = holder.getSize();
            holder.getCanvas().save();
            // The finally block restores the canvas even if drawing throws, so the flip does not
            // carry over into later drawing.
            try {
                ((ResourceBridge) holder.target).transformAroundPivot(-1.0f, 1.0f, center);
                shapePainter.drawWith(drawScope, this.alpha, brush2);
            } finally {
                Strings.restore(holder, original);
            }
        } else {
            shapePainter.drawWith(drawScope, this.alpha, brush2);
        }
        this.flipState.getValue();
    }
}
