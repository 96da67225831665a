/*
 * Paints a background behind a node's content: first a solid backgroundColor unless it is
 * unspecified, then the painter brush at alpha, then the content itself. For the exact
 * rectangleShape object both layers fill the whole draw area. Other shapes need an outline, which
 * is kept in cachedPainterState and reused while the draw size, layout direction and shape stay
 * the same. A new outline comes from a CommandTask run through ComposeHelpers.observeReads, after
 * which draw takes it from pendingPainter. The outline can be a plain rectangle, a rounded shape
 * given as a path or as rounded bounds, or a general path; onReset drops the cache and requests a
 * redraw.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Objects;

public final class BackgroundNode extends ObservableNode implements DrawNode, ObserverNode, SemanticsProvider {
    public long backgroundColor;
    public FrameUpdater painter;
    public float alpha;
    public Shape contentScale;
    /**
     * Size of the last outline's draw area, packed into a long. With layoutDir and
     * lastContentScale it forms the key that decides whether cachedPainterState can be reused.
     */
    public long drawSize;
    public LayoutDirection layoutDir;
    public ComposeUtils cachedPainterState;
    public Shape lastContentScale;
    /**
     * Slot the outline task fills in; draw reads it and sets it back to null straight away.
     */
    public ComposeUtils pendingPainter;

    @Override
    public final void draw(ContentDrawScope scope) {
        CanvasScope a = scope.canvas;
        // Reference comparison: only the exact rectangleShape object takes this path, which fills
        // the whole area and needs no outline.
        if (this.contentScale == ComposeUtils.rectangleShape) {
            if (!ColorUtils.equal(this.backgroundColor, Colors.unspecified)) {
                CanvasScope.fillRect(scope, this.backgroundColor, 0L, 0L, 0.0f, null, 126);
            }
            FrameUpdater brush = this.painter;
            if (brush != null) {
                CanvasScope.fillRectBrush(scope, brush, 0L, 0L, this.alpha, null, 118);
            }
        } else {
            DrawStyle fill = DrawStyle.fill;
            ComposeUtils outline;
            // All three must match for reuse; a resize, a direction change or an unequal shape
            // rebuilds the outline.
            if (SizeUtils.equal(a.size(), this.drawSize) && scope.getLayoutDirection() == this.layoutDir
                    && Objects2.areEqual(this.lastContentScale, this.contentScale)) {
                outline = this.cachedPainterState;
                Objects.requireNonNull(outline);
            } else {
                CommandTask task = new CommandTask((byte) 5);
                task.target = this;
                task.argument = scope;
                // Makes the task's fields visible before the task is handed to observeReads.
                VarHandle.storeStoreFence();
                ComposeHelpers.observeReads(this, task);
                outline = this.pendingPainter;
                // Cleared so that a later rebuild cannot pick up this outline a second time.
                this.pendingPainter = null;
            }
            this.cachedPainterState = outline;
            this.drawSize = a.size();
            this.layoutDir = scope.getLayoutDirection();
            this.lastContentScale = this.contentScale;
            // Throws NullPointerException if neither the cache nor the task supplied an outline;
            // by this point the cache key has already been updated.
            Objects.requireNonNull(outline);
            // offsets, sizes and corner radii are two floats packed into one long, x in the high bits
            if (!ColorUtils.equal(this.backgroundColor, Colors.unspecified)) {
                long color = this.backgroundColor;
                if (outline instanceof ValueWrapper) {
                    ViewStateHolder rect = ((ValueWrapper) outline).key;
                    long topLeft = (long) Float.floatToRawIntBits(rect.left) << 32
                            | Float.floatToRawIntBits(rect.top) & 0xffffffffL;
                    // The color is drawn at full alpha; alpha only applies to the brush drawn
                    // below.
                    scope.drawRect(color, topLeft, RectUtils.sizeOf(rect), 1.0f, fill, 3);
                } else if (outline instanceof RoundedOutline) {
                    RoundedOutline rounded = (RoundedOutline) outline;
                    DrawPath path = rounded.path;
                    if (path != null) {
                        scope.drawPath(path, color, fill);
                    } else {
                        RoundBounds bounds = rounded.roundRect;
                        float top = bounds.top;
                        float left = bounds.left;
                        // Only the x half of the top-left radius is used, for both halves of the
                        // corner: a radius of 8 is packed as 8 in both the high and the low 32
                        // bits.
                        float radius = Float.intBitsToFloat((int) (bounds.topLeftRadius >> 32));
                        long topLeft = (long) Float.floatToRawIntBits(left) << 32
                                | Float.floatToRawIntBits(top) & 0xffffffffL;
                        // Width and height come from the edges: left 10 and right 110 give a width
                        // of 100.
                        long size = (long) Float.floatToRawIntBits(bounds.right - left) << 32
                                | Float.floatToRawIntBits(bounds.bottom - top) & 0xffffffffL;
                        long corner = (long) Float.floatToRawIntBits(radius) << 32
                                | Float.floatToRawIntBits(radius) & 0xffffffffL;
                        scope.drawRoundRect(color, topLeft, size, corner, fill);
                    }
                } else if (outline instanceof ProviderContext) {
                    scope.drawPath(((ProviderContext) outline).scope, color, fill);
                } else {
                    // An unknown outline kind returns here, so neither the brush nor the content
                    // gets drawn.
                    Logger2.reportUnreachable();
                    return;
                }
            }
            // Drawn after the color, so the brush lies on top of it.
            if (this.painter != null) {
                FrameUpdater brush = this.painter;
                float brushAlpha = this.alpha;
                if (outline instanceof ValueWrapper) {
                    ViewStateHolder rect = ((ValueWrapper) outline).key;
                    long topLeft = (long) Float.floatToRawIntBits(rect.left) << 32
                            | Float.floatToRawIntBits(rect.top) & 0xffffffffL;
                    scope.drawRectBrush(brush, topLeft, RectUtils.sizeOf(rect), brushAlpha, fill);
                } else if (outline instanceof RoundedOutline) {
                    RoundedOutline rounded = (RoundedOutline) outline;
                    DrawPath path = rounded.path;
                    if (path != null) {
                        scope.drawPathBrush(path, brush, brushAlpha, fill, 3);
                    } else {
                        RoundBounds bounds = rounded.roundRect;
                        float top = bounds.top;
                        float left = bounds.left;
                        float radius = Float.intBitsToFloat((int) (bounds.topLeftRadius >> 32));
                        long topLeft = (long) Float.floatToRawIntBits(left) << 32
                                | Float.floatToRawIntBits(top) & 0xffffffffL;
                        long size = (long) Float.floatToRawIntBits(bounds.right - left) << 32
                                | Float.floatToRawIntBits(bounds.bottom - top) & 0xffffffffL;
                        long corner = (long) Float.floatToRawIntBits(radius) << 32
                                | Float.floatToRawIntBits(radius) & 0xffffffffL;
                        scope.drawRoundRectBrush(brush, topLeft, size, corner, brushAlpha, fill);
                    }
                } else if (outline instanceof ProviderContext) {
                    scope.drawPathBrush(((ProviderContext) outline).scope, brush, brushAlpha, fill, 3);
                } else {
                    Logger2.reportUnreachable();
                    return;
                }
            }
        }
        // The content is drawn last, over whatever background was painted.
        scope.drawContent();
    }

    @Override
    public final boolean mergesDescendants() {
        return false;
    }

    @Override
    public final void applySemantics(ResultCallback receiver) {
        // Exposes the node's shape through its semantics.
        SemanticsProps.setShape(receiver, this.contentScale);
    }

    /**
     * Drops the cached outline and every part of its key, then asks for a redraw.
     */
    @Override
    public final void onReset() {
        // unspecified size
        this.drawSize = 9205357640488583168L;
        this.layoutDir = null;
        this.cachedPainterState = null;
        this.lastContentScale = null;
        ComposeRuntime.invalidateDraw(this);
    }
}
