package unnamed;

/** Left, top, right and bottom edges of a region. */
public final class RegionBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
