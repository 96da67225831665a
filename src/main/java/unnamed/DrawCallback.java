package unnamed;

import android.graphics.Paint;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 2: stores a placed node's height in pixels (target, a MutableFloatState). Kind 3: draws the
 * main level meter (target, a LevelMeter) as a bar of the loudest channel.
 */
public final class DrawCallback implements Function1 {
    public final byte kind;
    public Object target;

    public DrawCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind == 2) {
            ((MutableFloatState) target).setFloatValue(((Node) arg).y);
            return Unit.INSTANCE;
        }
        CanvasScope area = (CanvasScope) arg;
        float level = Float.NEGATIVE_INFINITY;
        for (MeterChannel channel : ((LevelMeter) target).channels) {
            level = Math.max(level, channel.level);
        }
        Paint paint = new Paint();
        paint.setColor(ColorValue.toArgb(Palette.SURFACE));
        area.canvas.drawRect(0.0F, 0.0F, area.width, area.height, paint);
        paint.setColor(ColorValue.toArgb(Palette.MASTER));
        area.canvas.drawRect(0.0F, 0.0F, area.width * MeterDrawer.fraction(level), area.height, paint);
        return Unit.INSTANCE;
    }
}
