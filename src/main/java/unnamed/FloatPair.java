package unnamed;

/** Two floats taken together, e.g. a horizontal and vertical scale. */
public final class FloatPair {
    public final float first;
    public final float second;

    public FloatPair(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
