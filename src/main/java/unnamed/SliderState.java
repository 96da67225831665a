package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * A slider's state as its measure policy and track drawer read it: the value within its range
 * (a snapshot state), the snap points, the orientation, the sizes measured for track and thumbs,
 * and what runs when a drag ends (scope).
 */
public final class SliderState {
    public final MutableFloatState value;
    public final float start;
    public final float end;
    public float[] snapPoints = new float[0];
    public Orientation orientation = Orientation.Horizontal;
    public final Counter trackStart = new Counter(0);
    public final Counter trackEnd = new Counter(0);
    public final Counter startThumb = new Counter(0);
    public final Counter endThumb = new Counter(0);
    public Function0 scope;

    public SliderState(float value, float start, float end) {
        this.value = PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
        this.start = start;
        this.end = end;
    }

    /** Where the value sits in its range, from 0 to 1. */
    public final float getFraction() {
        float span = end - start;
        float fraction = span == 0.0F ? 0.0F : (value.getFloatValue() - start) / span;
        return Math.max(0.0F, Math.min(1.0F, fraction));
    }
}
