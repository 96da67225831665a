package unnamed;

/**
 * The span the waveform shows, as last drawn.
 */
public final class RangeHolder {
    public FractionSpan range;
}
