package unnamed;

/**
 * Clock offset to the host, estimated from ping/pong samples as in NTP: the last 64 offsets and
 * path delays in a ring; clockOffset is the offset of the sample with the lowest delay.
 */
public final class QueueStats {
    public long[] offsets;
    public long[] delays;
    public int sampleCount;
    public long clockOffset;
}
