package unnamed;

/** An animated value as two floats (an offset's or a size's x and y, for ValueConverter). */
public final class Vector2D {
    public float x;
    public float y;

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
