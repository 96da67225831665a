package unnamed;

public final class RoundRectFactory {
    /** A rounded rectangle with the same packed corner radius at all four corners. */
    public static RoundRect create(float left, float top, float right, float bottom, long radius) {
        return new RoundRect(left, top, right, bottom, radius, radius, radius, radius);
    }
}
