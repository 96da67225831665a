package unnamed;

public final class SizeGeometry {
    /** The center of a packed size, as a packed offset. */
    public static long center(long size) {
        return FloatBits.pack(FloatBits.x(size) / 2.0f, FloatBits.y(size) / 2.0f);
    }
}
