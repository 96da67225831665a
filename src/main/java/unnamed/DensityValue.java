package unnamed;

/** A density and font scale as a measure keeps them (CachedMeasure). */
public final class DensityValue {
    public final float density;
    public final float fontScale;

    public DensityValue(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }
}
