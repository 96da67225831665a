package unnamed;

/** A rounded rect: its edges and the top-left corner radius (x and y packed as FloatBits packs an offset). */
public final class RoundBounds {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public long topLeftRadius;
}
