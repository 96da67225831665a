package unnamed;

/** The download of a track being loaded (RestoreContinuation.download); nothing sets or reads it yet. */
public final class DownloadTask {
}
