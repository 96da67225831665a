package unnamed;

/** Makes the DensityValue a measure keeps (CommonUtils.obtainCachedMeasure). */
public final class DensityFactory {
    private DensityFactory() {
    }

    public static DensityValue create(float density, float fontScale) {
        return new DensityValue(density, fontScale);
    }
}
