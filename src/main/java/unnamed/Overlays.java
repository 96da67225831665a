/*
 * Turns a deck's hot cue positions into pairs of packed colour and track fraction, then draws
 * those that fall inside a visible span as downward triangles. markers' output is draw's input:
 * each Pair holds the colour long first and the fraction second.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Overlays {
    /**
     * The deck's hot cues that are set (position at parameter 80 + pad, in ms, 0 or more), as the
     * pad's color and the fraction of the track.
     */
    public static List markers(ChannelType channel, Map values, int durationMs) {
        ArrayList<Pair> markers = new ArrayList<>();
        // Checking durationMs in the loop condition returns an empty list for a zero or negative
        // duration instead of dividing by it; at most eight pads are read.
        for (int pad = 0; pad < 8 && durationMs > 0; pad++) {
            Float position = (Float) values.get(LevelMath.key(channel, 80 + pad));
            if (position != null && position >= 0.0F) {
                // A cue at 30000 ms in a 120000 ms track gives the fraction 0.25.
                markers.add(new Pair(((ColorValue) Palette.HOT_CUES.get(pad)).value, position / durationMs));
            }
        }
        return markers;
    }

    /** The markers in the span as triangles of size dp hanging from the top. */
    public static void draw(List markers, FractionSpan span, Chainable modifier, float size, Composer composer, int flags, int defaults) {
        Function1<Object, Unit> drawer = scope -> {
            CanvasScope area = (CanvasScope) scope;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // half is half the triangle's width in pixels; visible is the span's width as a
            // fraction of the track.
            float half = size * area.density / 2.0F, visible = span.end - span.start;
            for (Object item : markers) {
                Pair marker = (Pair) item;
                // Places the fraction within the span: with span 0.2 to 0.6, a cue at 0.3 lands at
                // 0.1 / 0.4, a quarter of the width; cues outside the span are skipped.
                float x = (((Number) marker.getSecond()).floatValue() - span.start) / visible * area.width;
                if (x < 0.0F || x > area.width) {
                    continue;
                }
                Path path = new Path();
                path.moveTo(x - half, 0.0F);
                path.lineTo(x + half, 0.0F);
                // The tip sits size dp below the top edge, making the triangle as deep as it is
                // wide.
                path.lineTo(x, half * 2.0F);
                path.close();
                paint.setColor(ColorValue.toArgb((Long) marker.getFirst()));
                area.canvas.drawPath(path, paint);
            }
            return Unit.INSTANCE;
        };
        ModifierUtils.canvas(0, drawer, composer, modifier);
    }
}
