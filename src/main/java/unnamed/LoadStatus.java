package unnamed;

/**
 * The last load asked of a deck: the track id, a message for the user or null, and whether the
 * load failed.
 */
public final class LoadStatus {
    public final String trackId;
    public final String message;
    public final boolean failed;

    public LoadStatus(String trackId, String message, boolean failed) {
        this.trackId = trackId;
        this.message = message;
        this.failed = failed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LoadStatus)) {
            return false;
        }
        LoadStatus other = (LoadStatus) obj;
        return Objects2.areEqual(trackId, other.trackId) && Objects2.areEqual(message, other.message) && failed == other.failed;
    }

    @Override
    public final int hashCode() {
        return ((trackId == null ? 0 : trackId.hashCode()) * 31 + (message == null ? 0 : message.hashCode())) * 31 + Boolean.hashCode(failed);
    }

    @Override
    public final String toString() {
        return "LoadStatus(trackId=" + trackId + ", message=" + message + ", failed=" + failed + ")";
    }
}
