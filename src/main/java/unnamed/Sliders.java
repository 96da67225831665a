package unnamed;

import android.graphics.Paint;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Sliders {
    /**
     * A slider across the width, 40dp high: the track, its active part from the range's start to
     * the value, and the thumb, in the palette's enabled or disabled colors. While enabled, a
     * press or drag sends onChange the value under the finger and the release calls onFinish.
     */
    public static void slider(float value, Function1 onChange, Chainable modifier, boolean enabled, FloatRange range, Function0 onFinish,
            SliderPalette colors, Object interaction, Composer composer, int flags) {
        float span = range.endInclusive - range.start;
        float fraction = span > 0.0F ? MathUtils.clampFloat((value - range.start) / span, 0.0F, 1.0F) : 0.0F;
        long thumb = enabled ? colors.thumb : colors.disabledThumb;
        long active = enabled ? colors.activeTrack : colors.disabledActiveTrack;
        long inactive = enabled ? colors.inactiveTrack : colors.disabledInactiveTrack;
        Function1<Object, Unit> drawer = scope -> {
            CanvasScope area = (CanvasScope) scope;
            float radius = 10.0F * area.density, mid = area.height / 2.0F;
            float x = radius + fraction * (area.width - 2.0F * radius);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(4.0F * area.density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(ColorValue.toArgb(inactive));
            area.canvas.drawLine(radius, mid, area.width - radius, mid, paint);
            paint.setColor(ColorValue.toArgb(active));
            area.canvas.drawLine(radius, mid, x, mid, paint);
            paint.setColor(ColorValue.toArgb(thumb));
            area.canvas.drawCircle(x, mid, radius, paint);
            return Unit.INSTANCE;
        };
        Chainable base = modifier != null ? modifier : EmptyChainable.INSTANCE;
        Chainable sized = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 40.0F);
        // An enabled slider takes presses and drags along its track (see ComposeHostView).
        ModifierUtils.canvas(0, drawer, composer, enabled ? sized.then(new SliderDrag(onChange, onFinish, range)) : sized);
    }
}
