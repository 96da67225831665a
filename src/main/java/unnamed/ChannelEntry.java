package unnamed;

/** One channel of a track record (TrackRecord2.channels); nothing sets or reads it yet. */
public final class ChannelEntry {
}
