package unnamed;

/**
 * One loaded deck as DeckController.snapshotTracks takes it: the track id, a native track handle
 * (0 until one is taken), the committed track, its load token, stem mask and file metadata.
 */
public final class DeckSnapshot {
    public final String trackId;
    public final long handle;
    public final DeckTrack track;
    public final int token;
    public final int stemMask;
    public final DeckMetadata metadata;

    public DeckSnapshot(String trackId, long handle, DeckTrack track, int token, int stemMask, DeckMetadata metadata) {
        this.trackId = trackId;
        this.handle = handle;
        this.track = track;
        this.token = token;
        this.stemMask = stemMask;
        this.metadata = metadata;
    }
}
