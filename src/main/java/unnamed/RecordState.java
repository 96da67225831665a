package unnamed;

/** The state of a track record (TrackRecord2.state); nothing sets or reads it yet. */
public final class RecordState {
}
