/*
 * Draws one stroked rounded rectangle over the whole canvas area, using the color and level fields
 * set before invoke runs.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The SYNC button's beat pulse: a rounded outline in the color, as opaque as the level (0 to 1).
 */
public final class PulseDrawer implements Function1 {
    public final byte kind;
    public long color;
    public float level;

    public PulseDrawer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        CanvasScope area = (CanvasScope) scope;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0F * area.density);
        // The level becomes the colour's alpha, so 0.5 draws a half-transparent outline; the 2 dp
        // stroke and 8 dp corners scale with density.
        paint.setColor(ColorValue.toArgb(ColorValue.withAlpha(level, color)));
        float radius = 8.0F * area.density;
        area.canvas.drawRoundRect(new RectF(0, 0, area.width, area.height), radius, radius, paint);
        return Unit.INSTANCE;
    }
}
