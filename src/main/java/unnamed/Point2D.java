/*
 * Abstract immutable float point with coordinate-wise equality, a hash, an "(x,y)" string and a
 * static Euclidean distance.
 */
package unnamed;

public abstract class Point2D {
    public final float x;
    public final float y;

    public Point2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Point2D)) {
            return false;
        }
        Point2D point2D = (Point2D) obj;
        // Uses float ==, so a point with a NaN coordinate is not equal to itself.
        return this.x == point2D.x && this.y == point2D.y;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "(" + this.x + "," + this.y + ")";
    }

    /**
     * Computes the difference in double precision before the square root. Example: (0,0) and (3,4)
     * give sqrt(16 + 9) = 5.
     */
    public static float distance(Point2D point2D, Point2D point2D2) {
        double d = point2D.x - point2D2.x;
        double d2 = point2D.y - point2D2.y;
        return (float) Math.sqrt((d2 * d2) + (d * d));
    }
}
