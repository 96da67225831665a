package unnamed;

/**
 * Levels of a track from GET /api/tracks/{id}/levels, kept as levels/<id>.bin: a version byte,
 * then the low and the high halves of equal length.
 */
public final class WaveformData {
    public int version;
    public byte[] low;
    public byte[] high;
}
