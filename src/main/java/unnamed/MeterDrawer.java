package unnamed;

import android.graphics.Paint;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 19: the channel meters over the mixer's deck columns, one thin bar per meter channel
 * from the bottom up to its level, below the height the columns leave free at the top.
 */
public final class MeterDrawer implements Function1 {
    public final byte kind;
    public LevelMeter meter;
    public KeyValue decks;
    public MutableFloatState height;

    public MeterDrawer(byte kind) {
        this.kind = kind;
    }

    /** A level in dB shown from -60 (empty) to 0 (full). */
    public static float fraction(float db) {
        return Float.isInfinite(db) && db < 0.0F ? 0.0F : MathUtils.clampFloat((db + 60.0F) / 60.0F, 0.0F, 1.0F);
    }

    @Override
    public final Object invoke(Object scope) {
        CanvasScope area = (CanvasScope) scope;
        Paint paint = new Paint();
        MeterChannel[] channels = meter.channels;
        float bar = 4.0F * area.density, top = height.getFloatValue();
        for (int i = 0; i < channels.length; i++) {
            float x = i < 2 ? i * bar * 1.5F : area.width - (channels.length - i) * bar * 1.5F;
            float filled = (area.height - top) * fraction(channels[i].level);
            paint.setColor(ColorValue.toArgb(Palette.accent((ChannelType) (i < 2 ? decks.first : decks.second))));
            area.canvas.drawRect(x, area.height - filled, x + bar, area.height, paint);
        }
        return Unit.INSTANCE;
    }
}
