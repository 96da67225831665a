package unnamed;

/** What a draw cache is built for: the density, layout direction and size (packed) of the node. */
public interface DrawCacheParams {
    DensityScale getDensity();

    LayoutDirection getLayoutDirection();

    long getSize();
}
