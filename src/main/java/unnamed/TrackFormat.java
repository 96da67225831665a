package unnamed;

/** The format of a track record (TrackRecord2.format); nothing sets or reads it yet. */
public final class TrackFormat {
}
