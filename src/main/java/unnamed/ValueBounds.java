package unnamed;

/**
 * The part of a track a waveform shows, from start to end as fractions of the track's length
 * (the same as FractionSpan, which the deck's own waveform uses).
 */
public final class ValueBounds {
    public final float start;
    public final float end;

    public ValueBounds(float start, float end) {
        this.start = start;
        this.end = end;
    }

    /** How much of the track is shown. */
    public final float length() {
        return this.end - this.start;
    }
}
