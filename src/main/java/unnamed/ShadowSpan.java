/*
 * Text span that applies its shadow radius, offsets and color to the paint each time the draw
 * state is updated.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle {
    public float radius;
    public float dx;
    public float dy;
    public int shadowColor;

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setShadowLayer(this.radius, this.dx, this.dy, this.shadowColor);
    }
}
