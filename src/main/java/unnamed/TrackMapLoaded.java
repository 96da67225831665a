/*
 * A loaded fetch answer that carries the saved track map in snapshot.
 */
package unnamed;

public final class TrackMapLoaded implements TrackMapResult {
    public SavedTrackMap snapshot;
}
