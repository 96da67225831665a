package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * What a drawer draws on: a canvas and its size in pixels, packed as FloatBits packs an offset.
 * CanvasScope is the one the UI layer hands to drawers. Colors are packed sRGB colors (ColorValue).
 */
public interface DrawScope {
    Canvas getCanvas();

    long getSize();

    /** Pixels per dp; 1 unless the scope knows its density. */
    default float getDensity() {
        return 1.0f;
    }

    default float toPx(float dp) {
        return dp * getDensity();
    }

    default float toDp(float px) {
        return px / getDensity();
    }

    default float toDp(int px) {
        return px / getDensity();
    }

    /** The middle of the area, packed as FloatBits packs an offset. */
    default long getCenter() {
        long size = getSize();
        return FloatBits.pack(FloatBits.x(size) / 2.0f, FloatBits.y(size) / 2.0f);
    }

    /** The same as getSize. */
    default long size() {
        return getSize();
    }

    default LayoutDirection getLayoutDirection() {
        return LayoutDirection.Ltr;
    }

    /**
     * Fills a rectangle. Bits of mask mark arguments left at their defaults: 2 topLeft (0, 0), 4
     * size (the rest of the area from topLeft), 8 alpha (1).
     */
    static void drawRect(DrawScope scope, long color, long topLeft, long size, float alpha, Object style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        if ((mask & 4) != 0) {
            size = FloatBits.minus(scope.getSize(), topLeft);
        }
        if ((mask & 8) != 0) {
            alpha = 1.0f;
        }
        float left = FloatBits.x(topLeft);
        float top = FloatBits.y(topLeft);
        scope.getCanvas().drawRect(left, top, left + FloatBits.x(size), top + FloatBits.y(size), paint(color, alpha));
    }

    /** The same as drawRect. */
    static void fillRect(DrawScope scope, long color, long topLeft, long size, float alpha, Object style, int mask) {
        drawRect(scope, color, topLeft, size, alpha, style, mask);
    }

    /**
     * Fills a rounded rectangle; cornerRadius packs the x and y radius. Bits of mask mark defaults
     * as for drawRect: 2 topLeft, 4 size, 8 cornerRadius (0).
     */
    static void drawRoundRect(DrawScope scope, long color, long topLeft, long size, long cornerRadius, Object style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        if ((mask & 4) != 0) {
            size = FloatBits.minus(scope.getSize(), topLeft);
        }
        if ((mask & 8) != 0) {
            cornerRadius = 0L;
        }
        float left = FloatBits.x(topLeft);
        float top = FloatBits.y(topLeft);
        RectF rect = new RectF(left, top, left + FloatBits.x(size), top + FloatBits.y(size));
        scope.getCanvas().drawRoundRect(rect, FloatBits.x(cornerRadius), FloatBits.y(cornerRadius), paint(color, 1.0f));
    }

    /**
     * Draws image from srcOffset (packed ints, x high) to its end, scaled into (0, 0) and dstSize
     * (packed ints, width high), with alpha and colorFilter; a nonzero filterQuality filters the
     * scaling.
     */
    static void drawImage(DrawScope scope, ImageBitmap image, long srcOffset, long dstSize, float alpha,
            android.graphics.ColorFilter colorFilter, int filterQuality, int mask) {
        android.graphics.Bitmap bitmap = image.bitmap;
        int left = (int) (srcOffset >> 32);
        int top = (int) srcOffset;
        android.graphics.Rect src = new android.graphics.Rect(left, top, bitmap.getWidth(), bitmap.getHeight());
        android.graphics.Rect dst = new android.graphics.Rect(0, 0, (int) (dstSize >> 32), (int) dstSize);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAlpha(Math.round(alpha * 255.0f));
        paint.setColorFilter(colorFilter);
        paint.setFilterBitmap(filterQuality != 0);
        scope.getCanvas().drawBitmap(bitmap, src, dst, paint);
    }

    /** A fill paint of the packed color with its alpha multiplied by alpha. */
    static Paint paint(long color, float alpha) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorValue.toArgb(color));
        paint.setAlpha(Math.round(paint.getAlpha() * alpha));
        return paint;
    }

    /** The same as getSize (LambdaDispatcher's marks). */
    default long packedSize() {
        return getSize();
    }

    /**
     * Draws a line from start to end (packed offsets) in the packed color, strokeWidth pixels wide
     * with butt ends. cap and mask are the caller's defaults: no other cap is drawn.
     */
    static void drawLine(DrawScope scope, long color, long start, long end, float strokeWidth, int cap, int mask) {
        Paint paint = paint(color, 1.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        scope.getCanvas().drawLine(FloatBits.x(start), FloatBits.y(start), FloatBits.x(end), FloatBits.y(end), paint);
    }
}
