package unnamed;

/** Where a track being loaded comes from (RestoreContinuation.source); nothing sets or reads it yet. */
public final class TrackSource {
}
