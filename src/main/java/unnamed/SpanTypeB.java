/*
 * Unlike SpanTypeA, the stored value goes to the paint as it is, with no division by text size,
 * both when measuring and when drawing.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Letter spacing in ems. */
public final class SpanTypeB extends MetricAffectingSpan {
    public float letterSpacing;

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setLetterSpacing(letterSpacing);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setLetterSpacing(letterSpacing);
    }
}
