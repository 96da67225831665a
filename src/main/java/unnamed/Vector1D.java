package unnamed;

/** An animated value as one float (what ValueConverter turns a Float, Int or Dp into and back). */
public final class Vector1D {
    public float value;

    public Vector1D(float value) {
        this.value = value;
    }
}
