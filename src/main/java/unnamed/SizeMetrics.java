package unnamed;

public final class SizeMetrics {
    /** The smaller of a packed size's width and height, ignoring sign. */
    public static float minDimension(long size) {
        return Math.min(Math.abs(FloatBits.x(size)), Math.abs(FloatBits.y(size)));
    }
}
