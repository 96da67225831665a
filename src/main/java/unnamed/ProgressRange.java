package unnamed;

/** A progress value and the range it moves in, as accessibility reports a slider or bar. */
public final class ProgressRange {
    public final float current;
    public final FloatRange range;

    public ProgressRange(float current, FloatRange range) {
        this.current = current;
        this.range = range;
    }
}
