/*
 * Contract for a drawing surface, with state calls (save, restore, reset, resetMatrix),
 * transforms, clips, and draw calls for arcs, ovals, rectangles, circles, lines, paths and images.
 */
package unnamed;

// Canvas operations
public interface CanvasOps {
    void drawArc(float startAngle, float sweep, float top, float bottom, float tLeft, float right, BrushPaint paint);

    void restore();

    /**
     * Takes a single factor, with no separate y factor.
     */
    void scale(float scX);

    void transformMatrix(float[] matrix);

    void skew(float skX, float skY);

    void drawImage(ImageData image, long srcOffset, long srcSize, long dstSize, BrushPaint paint);

    void drawOval(float rx, float ry, float left, float top, float right, float bottom, BrushPaint paint);

    void resetMatrix();

    /**
     * Unlike the other draw calls, this one takes its paint as an int instead of a BrushPaint.
     */
    void drawRoundRect(float top, float bottom, float left, float right, int paint);

    void translate(float dx, float dy);

    void save();

    void clipPath(PathShape path);

    void clipRect(ViewStateHolder rect, BrushPaint paint);

    void drawPath(PathShape path, BrushPaint paint);

    void drawLine(long start, long end, BrushPaint paint);

    void drawRect(float left, float top, float right, float bottom, BrushPaint paint);

    void reset();

    void drawCircle(float radius, long center, BrushPaint paint);
}
