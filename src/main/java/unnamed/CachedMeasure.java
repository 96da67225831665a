package unnamed;

/**
 * What a text measure was made for (CommonUtils.obtainCachedMeasure): direction, resolved
 * constraints, density and font resolver, with the size measured (NaN until measured). The last
 * one made is shared as lastCached.
 */
public final class CachedMeasure {
    public static CachedMeasure lastCached;

    public LayoutDirection layoutDirection;
    public Object constraints;
    public DensityValue density;
    public Object resolver;
    public Object transformed;
    public float width;
    public float height;
}
