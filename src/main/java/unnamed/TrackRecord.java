package unnamed;

/**
 * A plain mutable holder; fields stay zero or null until assigned.
 */
public final class TrackRecord {
    public long updatedAt;
    public w6 quality;
    public j4 metadata;
    public ju artwork;
    public int revision;
}
