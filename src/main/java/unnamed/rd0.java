package unnamed;

import android.graphics.Paint;

/** DrawScope under its short name, with the calls the waveform and progress drawing make by it. */
public interface rd0 extends DrawScope {
    /** dp to pixels. */
    default float u(float dp) {
        return toPx(dp);
    }

    /** The area's size (packed as FloatBits packs an offset). */
    default long d() {
        return getSize();
    }

    /** DrawScope.drawRect. */
    static void U(DrawScope scope, long color, long topLeft, long size, float alpha, Object style, int mask) {
        DrawScope.drawRect(scope, color, topLeft, size, alpha, style, mask);
    }

    /**
     * A line from start to end (packed offsets) of strokeWidth pixels; cap 0 butt, 1 round, 2
     * square. Bits of mask mark defaults: 8 strokeWidth (hairline), 16 cap (butt).
     */
    static void J(DrawScope scope, long color, long start, long end, float strokeWidth, int cap, int mask) {
        if ((mask & 8) != 0) {
            strokeWidth = 0.0f;
        }
        if ((mask & 16) != 0) {
            cap = 0;
        }
        Paint paint = DrawScope.paint(color, 1.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
        scope.getCanvas().drawLine(FloatBits.x(start), FloatBits.y(start), FloatBits.x(end), FloatBits.y(end), paint);
    }

    /** DrawScope.drawPath: fills the path in color. Bits of mask mark defaults (alpha 1, fill). */
    static void v0(DrawScope scope, p7 path, long color, Object style, int mask) {
        scope.getCanvas().drawPath(path.graphicsPath, DrawScope.paint(color, 1.0f));
    }
}
