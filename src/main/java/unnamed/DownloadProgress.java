package unnamed;

/**
 * The track's file is being downloaded; fraction is the part received so far, 0 to 1.
 */
public final class DownloadProgress {
    public final float fraction;

    public DownloadProgress(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DownloadProgress && Float.compare(((DownloadProgress) other).fraction, fraction) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(fraction);
    }

    @Override
    public final String toString() {
        return "DownloadProgress(fraction=" + fraction + ")";
    }
}
