package unnamed;

import java.util.List;

/**
 * A track's map from GET /api/tracks/{id}/map, the data automix gives the engine for a deck: format
 * version, the beats it spans, and per-beat tempo, energy, key, loudness and speed, an option (0 to
 * 5) and a hash flag (0 or 1) for each of count beats, and an optional grid of four flag rows.
 */
public final class TrackMap {
    public static final ArrayConverters Companion = new ArrayConverters();
    public int version;
    public double startBeat;
    public double endBeat;
    public int count;
    public List tempos;
    public List energies;
    public List keys;
    public List loudness;
    public List speeds;
    public List options;
    public List hashes;
    public GridMap grid;

    // Version 1 is the only layout this app reads.
    public final boolean isValid() {
        return version == 1;
    }
}
