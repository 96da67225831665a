/*
 * White point given as CIE xy chromaticity, with conversion to XYZ tristimulus values and value
 * equality.
 */
package unnamed;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Normalises Y to 1: X = x / y and Z = (1 - x - y) / y. Example: x = 0.3, y = 0.3 gives [1, 1,
     * 1.333]. A new array is returned each time. y = 0 gives infinite or NaN entries.
     */
    public final float[] toTristimulus() {
        return new float[]{this.x / this.y, 1.0f, ((1.0f - this.x) - this.y) / this.y};
    }

    /** The white point's XYZ, as toTristimulus gives it. */
    public final float[] toXyz() {
        return toTristimulus();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhitePoint)) {
            return false;
        }
        WhitePoint whitePoint = (WhitePoint) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. The hash
        // below uses the same per-field float hashes, so the two stay consistent.
        if (Float.compare(this.x, whitePoint.x) != 0) {
            return false;
        }
        return Float.compare(this.y, whitePoint.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "WhitePoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
