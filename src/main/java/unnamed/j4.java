package unnamed;

/** The type of TrackRecord.metadata, a field nothing in the program sets or reads. */
public final class j4 {
}
