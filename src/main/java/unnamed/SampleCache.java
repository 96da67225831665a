package unnamed;

import kotlin.Pair;

/**
 * A stereo waveform's two channels (left, right: one unsigned level byte per sample) and their
 * levels per group of step samples (levels: a Pair of float arrays), kept between draws and
 * rebuilt when the grouping changes.
 */
public final class SampleCache {
    public byte[] left;
    public byte[] right;
    public int step;
    public Pair levels = r60.d;

    public SampleCache(byte[] left, byte[] right) {
        this.left = left;
        this.right = right;
    }
}
