package unnamed;

/**
 * A track map with the ETag it was served with, as kept in maps/<id>.json.
 */
public final class SavedTrackMap {
    public static final SavedTrackMapSerializer Companion = SavedTrackMapSerializer.INSTANCE;
    public TrackMap map;
    public String etag;
}
