package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A slider's touch (ModifierElement kind 18): a press or a drag at x along the node sets the
 * value under the finger, within the range; the release finishes.
 */
public final class SliderDrag extends ModifierElement {
    public final Function1 onChange;
    public final Function0 onFinish;
    public final FloatRange range;
    /** The thumb's radius in dp; 0 for a slider that has no thumb, such as the waveform. */
    public float thumb = 10.0F;

    public SliderDrag(Function1 onChange, Function0 onFinish, FloatRange range) {
        super(18, 0.0F);
        this.onChange = onChange;
        this.onFinish = onFinish;
        this.range = range;
        // Never equal to the last pass's drag, so the node always holds the newest callbacks.
        this.action = this;
    }

    /** x and width in pixels; the thumb's centre runs from one thumb radius in from each end. */
    public final void move(float x, int width, float density) {
        float radius = thumb * density;
        float track = width - 2.0F * radius;
        float fraction = track > 0.0F ? MathUtils.clampFloat((x - radius) / track, 0.0F, 1.0F) : 0.0F;
        onChange.invoke(range.start + fraction * (range.endInclusive - range.start));
    }

    public final void finish() {
        if (onFinish != null) {
            onFinish.invoke();
        }
    }
}
