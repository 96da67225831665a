/*
 * Draws a node's rectangles, rounded rectangles, paths and shader brushes straight onto the
 * Android canvas held by the CanvasScope in canvas, which also supplies size and density. Each
 * draw call unpacks its packed offsets and sizes into a RectF through rect, then builds a fresh
 * Paint through paint or brushPaint. Since everything lands on one canvas in call order, what a
 * node draws before drawContent ends up under its content and what it draws after ends up over it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * The scope a draw node draws in: the node's canvas scope and layout direction, and its content,
 * which drawContent draws. Offsets, sizes and corner radii are packed as FloatBits packs them.
 */
public class ContentDrawScope implements DrawScope, DensityScale {
    /**
     * Every canvas, size and density getter reads through this, so it must be set before the scope
     * is used.
     */
    public CanvasScope canvas;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public Runnable content;

    @Override
    public Canvas getCanvas() {
        return canvas.getCanvas();
    }

    @Override
    public long getSize() {
        return canvas.getSize();
    }

    @Override
    public float getDensity() {
        return canvas.getDensity();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    /** The density shapes are outlined with (CommandTask kind 5). */
    @Override
    public float density() {
        return getDensity();
    }

    /** The canvas scope knows no font scale. */
    @Override
    public float fontScale() {
        return 1.0f;
    }

    @Override
    public float toPx(float dp) {
        // With density 2.5, 8 dp gives 20 px, and toDp divides back, turning 20 px into 8 dp.
        return dp * getDensity();
    }

    @Override
    public float toDp(float px) {
        return px / getDensity();
    }

    @Override
    public float toDp(int px) {
        return px / getDensity();
    }

    /** Draws the content under this node. */
    public void drawContent() {
        // A node with no content set draws only its own shapes.
        if (content != null) {
            content.run();
        }
    }

    public void drawRect(long color, long topLeft, long size, float alpha, DrawStyle style, int blendMode) {
        getCanvas().drawRect(rect(topLeft, size), paint(color, alpha, style));
    }

    public void drawRoundRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style) {
        // The packed radius holds separate x and y radii, so corners may be elliptical.
        getCanvas().drawRoundRect(rect(topLeft, size), FloatBits.x(cornerRadius), FloatBits.y(cornerRadius), paint(color, 1.0f, style));
    }

    public void drawPath(DrawPath path, long color, DrawStyle style) {
        getCanvas().drawPath(path.path, paint(color, 1.0f, style));
    }

    public void drawRectBrush(FrameUpdater brush, long topLeft, long size, float alpha, DrawStyle style) {
        // The shader is made for this rectangle's own size.
        getCanvas().drawRect(rect(topLeft, size), brushPaint(brush, size, alpha, style));
    }

    public void drawRoundRectBrush(FrameUpdater brush, long topLeft, long size, long cornerRadius, float alpha, DrawStyle style) {
        getCanvas().drawRoundRect(rect(topLeft, size), FloatBits.x(cornerRadius), FloatBits.y(cornerRadius), brushPaint(brush, size, alpha, style));
    }

    public void drawPathBrush(DrawPath path, FrameUpdater brush, float alpha, DrawStyle style, int blendMode) {
        // A path carries no size here, so the brush's shader is made for the whole scope size
        // instead.
        getCanvas().drawPath(path.path, brushPaint(brush, getSize(), alpha, style));
    }

    /**
     * Example: topLeft (10, 20) and size (30, 40) give left 10, top 20, right 40, bottom 60.
     */
    static RectF rect(long topLeft, long size) {
        float left = FloatBits.x(topLeft);
        float top = FloatBits.y(topLeft);
        return new RectF(left, top, left + FloatBits.x(size), top + FloatBits.y(size));
    }

    static Paint paint(long color, float alpha, DrawStyle style) {
        Paint paint = DrawScope.paint(color, alpha);
        // A null style keeps whatever style DrawScope.paint gave the paint.
        if (style != null) {
            paint.setStyle(style.style);
        }
        return paint;
    }

    /** A shader brush fills with the shader it makes for size. */
    static Paint brushPaint(FrameUpdater brush, long size, float alpha, DrawStyle style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only a Shader2 brush sets a shader, and any other brush leaves the paint without one.
        if (brush instanceof Shader2) {
            Shader shader = ((Shader2) brush).createShader(size);
            paint.setShader(shader);
        }
        // Alpha from 0 to 1 is scaled to 0 to 255, so 0.5 gives round(127.5) = 128.
        paint.setAlpha(Math.round(alpha * 255.0f));
        if (style != null) {
            paint.setStyle(style.style);
        }
        return paint;
    }
}
