package unnamed;

/**
 * A track's peaks as decoded so far, one per 10 ms, with finer detail.
 */
public final class WaveDetail {
    public int trackId;
    public byte[] peaks;
    public byte[] detail;

    /** The part of a track of durationMs the peaks cover. */
    public final float coverage(int durationMs) {
        return peaks.length * 10.0F / durationMs;
    }
}
