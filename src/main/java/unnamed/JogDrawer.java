/*
 * Paints four layers on each call: the disc, the beat ring, the trail dots and then the marker.
 * Every layer reuses the Paint from frames, so each one sets its own style, color and width first.
 * The centre is half the width and half the height, and the radius is the smaller of the two.
 */
package unnamed;

import android.graphics.Paint;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws the jog wheel: the disc, a ring in the deck color that flashes on each beat, the motion
 * trail along the rim and the marker at the wheel's angle (0 at the top, clockwise), dimmed
 * while the wheel does not follow the playhead.
 */
public final class JogDrawer implements Function1 {
    public long color;
    public ColorRef colorRef;
    public float angle;
    public TrailData trail;
    public FrameState frames;
    public Double beat;
    public MutableValue touching;
    public MutableFloatState dragStart;
    public ReadableValue live;
    public MutableValue dragAngle;

    @Override
    public final Object invoke(Object scope) {
        CanvasScope area = (CanvasScope) scope;
        Paint paint = frames.paint;
        float cx = area.width / 2.0F, cy = area.height / 2.0F, radius = Math.min(cx, cy);
        float ring = 6.0F * area.density;
        paint.setStyle(Paint.Style.FILL);
        // While the wheel is touched, the disc is tinted with the deck color at 25% alpha;
        // otherwise it uses the surface color.
        paint.setColor(ColorValue.toArgb((Boolean) touching.getValue() ? ColorValue.withAlpha(0.25F, color) : Palette.SURFACE));
        area.canvas.drawCircle(cx, cy, radius, paint);
        float flash = 0.0F;
        if (beat != null) {
            // left falls from 1 on the beat toward 0 before the next one, and squaring makes the
            // flash fade fast. At beat 3.5, left is 0.5 and flash is 0.25, so the ring alpha is
            // 0.35 + 0.1625 ≈ 0.51. With no beat, the alpha is 0.35.
            float left = 1.0F - (float) (beat - Math.floor(beat));
            flash = left * left;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        paint.setColor(ColorValue.toArgb(ColorValue.withAlpha(0.35F + 0.65F * flash, colorRef.value)));
        // Taking off half the stroke width makes the ring's outer edge meet the edge of the disc.
        area.canvas.drawCircle(cx, cy, radius - ring / 2.0F, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < trail.size; i++) {
            // Dots fade along the trail. With size 4 they get strength × 1, 0.75, 0.5 and 0.25,
            // each placed at its point's angle on the ring's centre line.
            float alpha = trail.strength * (1.0F - (float) i / trail.size);
            paint.setColor(ColorValue.toArgb(ColorValue.withAlpha(alpha, color)));
            area.canvas.drawCircle(cx + (float) Math.sin(trail.points[i]) * (radius - ring / 2.0F),
                    cy - (float) Math.cos(trail.points[i]) * (radius - ring / 2.0F), ring / 2.0F, paint);
        }
        paint.setStrokeWidth(4.0F * area.density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A live value of 0 draws the marker at half alpha and a value of 1 at full alpha.
        paint.setColor(ColorValue.toArgb(ColorValue.withAlpha(0.5F + 0.5F * ((Number) live.getValue()).floatValue(), color)));
        // The marker runs from 35% of the radius out to the inner edge of the ring.
        area.canvas.drawLine(cx + (float) Math.sin(angle) * radius * 0.35F, cy - (float) Math.cos(angle) * radius * 0.35F,
                cx + (float) Math.sin(angle) * (radius - ring), cy - (float) Math.cos(angle) * (radius - ring), paint);
        return Unit.INSTANCE;
    }
}
