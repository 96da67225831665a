package unnamed;

/**
 * Answer of ApiClient.fetchTrackMap: TrackMapLoaded, NotModified (304) or NotFound (404).
 */
public interface TrackMapResult {
}
