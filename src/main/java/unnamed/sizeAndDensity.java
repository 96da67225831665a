package unnamed;

/** A window's size in px and in dp, each packed width high, height low (StateTask 12). */
public final class sizeAndDensity {
    public final long pxSize;
    public final long dpSize;

    public sizeAndDensity(long pxSize, long dpSize) {
        this.pxSize = pxSize;
        this.dpSize = dpSize;
    }
}
