package unnamed;

/**
 * Where the animations of an enter/exit node start from while a transition is seeked: while
 * active, the alpha, scale and transform origin animations start from the recorded values instead
 * of their current ones. duration is the slide offset used when exiting without a slide.
 */
public final class SizeTransform {
    public boolean active;
    public Float initialSize;
    public Float initialOffset;
    public FloatSupplier velocitySource;
    public long initialScale;
    public long transformOrigin;
    public long duration;

    public final boolean isActive() {
        return active;
    }
}
