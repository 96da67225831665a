package unnamed;

/** The type of TrackRecord.quality, a field nothing in the program sets or reads. */
public final class w6 {
}
