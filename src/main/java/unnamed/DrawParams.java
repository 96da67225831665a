/*
 * Value type for the inputs of a draw pass: density, layout direction, canvas and a packed size.
 * Two instances are equal when all four match, with density and canvas compared through
 * Objects2.equal and size through SizeUtils.equal; hashCode folds the same four fields in a
 * multiply-by-31 chain and toString prints the size through SizeUtils.format.
 */
package unnamed;

public final class DrawParams {
    public DensityScale density;
    public LayoutDirection layoutDirection;
    public Matrix2D canvas;
    public long size;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrawParams)) return false;
        DrawParams p = (DrawParams) other;
        if (!Objects2.equal(this.density, p.density)) return false;
        if (this.layoutDirection != p.layoutDirection) return false;
        if (!Objects2.equal(this.canvas, p.canvas)) return false;
        return SizeUtils.equal(this.size, p.size);
    }

    @Override
    public final int hashCode() {
        // density, layoutDirection and canvas must be non-null here, or hashCode throws
        // NullPointerException.
        int result = this.density.hashCode();
        result = result * 31 + this.layoutDirection.hashCode();
        result = result * 31 + this.canvas.hashCode();
        result = result * 31 + Long.hashCode(this.size);
        return result;
    }

    @Override
    public final String toString() {
        return "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas + ", size=" + SizeUtils.format(size) + ")";
    }
}
