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
    // A deck of a set handed over (DispatchTask 14, SetHandoverController): the track's url and
    // native handle, the track, its load token, pitch and stem bridge.
    public String url;
    public long handle;
    public DeckTrack track;
    public int version;
    public int pitch;
    public AudioTrackPair bridge;

    public TrackRecord() {
    }

    public TrackRecord(String url, long handle, DeckTrack track, int version, int pitch, AudioTrackPair bridge) {
        this.url = url;
        this.handle = handle;
        this.track = track;
        this.version = version;
        this.pitch = pitch;
        this.bridge = bridge;
    }
}
