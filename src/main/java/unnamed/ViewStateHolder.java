package unnamed;

/** A rectangle by its edges, in float pixels. */
public final class ViewStateHolder {
    public static final ViewStateHolder ZERO = new ViewStateHolder(0.0F, 0.0F, 0.0F, 0.0F);
    public static final ViewStateHolder EMPTY = ZERO;

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ViewStateHolder(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ViewStateHolder)) {
            return false;
        }
        ViewStateHolder rect = (ViewStateHolder) other;
        return Float.compare(left, rect.left) == 0 && Float.compare(top, rect.top) == 0
                && Float.compare(right, rect.right) == 0 && Float.compare(bottom, rect.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31 + Float.hashCode(bottom);
    }

    @Override
    public final String toString() {
        return "Rect(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }

    /** Whether the point (packed as offsetBy takes it) lies inside; the right and bottom edges are outside. */
    public final boolean matches(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return x >= left && x < right && y >= top && y < bottom;
    }

    /** This rectangle moved by the offset (x in the upper half, y in the lower, float bits). */
    public final ViewStateHolder offsetBy(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) offset);
        return new ViewStateHolder(left + dx, top + dy, right + dx, bottom + dy);
    }
}
