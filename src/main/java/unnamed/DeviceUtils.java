package unnamed;

/** Size helpers of the window size (StateTask kind 12). */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** A size packed as two ints (width high, height low) packed again as two float bit patterns. */
    public static long toSizeKey(long packedIntSize) {
        float width = (int) (packedIntSize >> 32);
        float height = (int) packedIntSize;
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
    }
}
