package unnamed;

/**
 * The track's download failed; message says why.
 */
public final class DownloadFailure {
    public String message;

    public DownloadFailure() {
    }

    public DownloadFailure(String message) {
        this.message = message;
    }

    @Override
    public final String toString() {
        return "DownloadFailure(message=" + message + ")";
    }
}
