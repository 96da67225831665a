/*
 * Immutable path segment holding a line's offset from the current point, with value equality,
 * hashing and toString over dx and dy.
 */
package unnamed;

public final class RelativeLineTo extends PathSegment {
    public final float dx;
    public final float dy;

    public RelativeLineTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeLineTo)) return false;
        RelativeLineTo o = (RelativeLineTo) other;
        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching Float.hashCode
        // so equal segments hash alike.
        if (Float.compare(this.dx, o.dx) != 0) return false;
        return Float.compare(this.dy, o.dy) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.dx);
        result = result * 31 + Float.hashCode(this.dy);
        return result;
    }

    @Override
    public final String toString() {
        return "RelativeLineTo(dx=" + dx + ", dy=" + dy + ")";
    }
}
