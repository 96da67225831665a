package unnamed;

import android.graphics.Canvas;

/**
 * What a canvas node's drawer draws on: the node's canvas and size in pixels, and the density.
 */
public final class CanvasScope implements rd0 {
    public final Canvas canvas;
    public final int width;
    public final int height;
    public final float density;

    public CanvasScope(Canvas canvas, int width, int height, float density) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public Canvas getCanvas() {
        return canvas;
    }

    /** Width and height packed as float bits, width in the high 32 bits. */
    @Override
    public long getSize() {
        return FloatBits.pack(width, height);
    }

    /** DrawScope.drawRect: a rect of the packed color; mask bits as drawRect's. */
    public static void fillRect(DrawScope scope, long color, long topLeft, long size, float alpha, Object style, int mask) {
        DrawScope.drawRect(scope, color, topLeft, size, alpha, style, mask);
    }

    /** A rect filled with brush; mask bits 2 topLeft (0, 0), 4 size (the rest of the area). */
    public static void fillRectBrush(DrawScope scope, FrameUpdater brush, long topLeft, long size, float alpha, Object style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        if ((mask & 4) != 0) {
            size = FloatBits.minus(scope.getSize(), topLeft);
        }
        scope.getCanvas().drawRect(ContentDrawScope.rect(topLeft, size), ContentDrawScope.brushPaint(brush, size, alpha, (DrawStyle) style));
    }
}
