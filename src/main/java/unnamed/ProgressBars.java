/*
 * Draws a 4 dp bar through a canvas modifier: a track rectangle fills the area, then a progress
 * rectangle is drawn over it from the left edge. Both public methods end in bar, passing on only
 * progress, modifier and the two colours.
 */
package unnamed;

import android.graphics.Paint;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Thin progress bars, 4 dp high: the part done in color over the track. */
public final class ProgressBars {

    /** Progress without a measure: a third of the track, from its start. */
    public static void indeterminate(Chainable modifier, long color, long trackColor, int strokeCap, float gap, Composer composer, int flags) {
        // The constant 1/3 makes the progress rectangle cover a third of the width, for example
        // 120 px of a 360 px bar.
        bar(() -> 1.0F / 3, modifier, color, trackColor, composer);
    }

    public static void determinate(Function0 progress, Chainable modifier, long color, long trackColor, int strokeCap, float gap,
            Object stopIndicator, Composer composer, int flags) {
        bar(progress, modifier, color, trackColor, composer);
    }

    static void bar(Function0 progress, Chainable modifier, long color, long trackColor, Composer composer) {
        Function1 drawer = scope -> {
            CanvasScope area = (CanvasScope) scope;
            Paint paint = new Paint();
            paint.setColor(ColorValue.toArgb(trackColor));
            area.canvas.drawRect(0, 0, area.width, area.height, paint);
            paint.setColor(ColorValue.toArgb(color));
            // Progress is read on each draw, so every redraw shows the current value; 0.5 on a 200
            // px area fills 100 px.
            area.canvas.drawRect(0, 0, area.width * ((Number) progress.invoke()).floatValue(), area.height, paint);
            return Unit.INSTANCE;
        };
        ModifierUtils.canvas(0, drawer, composer, SizeModifiers.height(modifier, 4.0F));
    }
}
