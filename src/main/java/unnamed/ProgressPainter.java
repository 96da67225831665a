package unnamed;

import android.graphics.Paint;

/** Draws the segments of a linear progress bar. */
public abstract class ProgressPainter {
    /**
     * Draws the part of the bar from fraction start to end across the middle, strokeWidth thick.
     * With round caps the ends are kept inside the bar by half the stroke.
     */
    public static void drawSegment(ProgressDrawScope scope, float start, float end, long color, float strokeWidth, boolean round) {
        CanvasScope area = scope.area;
        float cap = round ? strokeWidth / 2.0F : 0.0F;
        float span = area.width - 2.0F * cap;
        float mid = area.height / 2.0F;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorValue.toArgb(color));
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(round ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        area.canvas.drawLine(cap + start * span, mid, cap + end * span, mid, paint);
    }
}
