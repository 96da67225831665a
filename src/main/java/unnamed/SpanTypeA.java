package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Letter spacing in pixels, turned into ems of the paint's text size. */
public final class SpanTypeA extends MetricAffectingSpan {
    public float letterSpacing;

    @Override
    public void updateDrawState(TextPaint paint) {
        updateMeasureState(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        float textSize = paint.getTextSize();
        if (textSize != 0.0f) {
            paint.setLetterSpacing(letterSpacing / textSize);
        }
    }
}
