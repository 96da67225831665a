package unnamed;

/** The type of TrackRecord.artwork, a field nothing in the program sets or reads. */
public final class ju {
}
