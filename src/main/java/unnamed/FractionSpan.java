package unnamed;

/**
 * A part of a track from start to end, as fractions of its length.
 */
public final class FractionSpan {
    public static final FractionSpan whole = new FractionSpan(0.0F, 1.0F);
    public final float start;
    public final float end;

    public FractionSpan(float start, float end) {
        this.start = start;
        this.end = end;
    }

    /** How much of the track is shown. */
    public final float length() {
        return this.end - this.start;
    }
}
