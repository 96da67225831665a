package unnamed;

/**
 * The track's file is on the device.
 */
public final class DownloadCompleted {
    public static final DownloadCompleted INSTANCE = new DownloadCompleted();

    @Override
    public final String toString() {
        return "DownloadCompleted";
    }
}
