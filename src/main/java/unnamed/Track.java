package unnamed;

/** A track a TrackFilter tests; TimedTrack is one. */
public interface Track {
}
