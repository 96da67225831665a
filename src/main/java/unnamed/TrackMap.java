package unnamed;

import java.util.List;

/**
 * A track's beat map from GET /api/tracks/{id}/map: format version and beat times in milliseconds.
 */
public final class TrackMap {
    public static final TrackMapSerializer Companion = TrackMapSerializer.INSTANCE;
    public int version;
    public List beats;

    // Version 1 is the only layout this app reads.
    public final boolean isValid() {
        return version == 1;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TrackMap && ((TrackMap) obj).version == version && Objects2.equal(((TrackMap) obj).beats, beats);
    }

    @Override
    public final int hashCode() {
        return version * 31 + beats.hashCode();
    }
}
