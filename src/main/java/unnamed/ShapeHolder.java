package unnamed;

/**
 * A shape: a rectangle with rounded corners of the given radius in dp (0 for a plain rectangle).
 */
public final class ShapeHolder {
    public final float radius;

    public ShapeHolder(float radius) {
        this.radius = radius;
    }
}
