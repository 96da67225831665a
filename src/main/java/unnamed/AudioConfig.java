package unnamed;

/**
 * The bursts this phone's outputs play in a sync (command kind 11): the sync's id, the index of its first burst, how
 * many, the host time (µs) of the sync's first burst, a check of the outputs they are meant for and the spacing of the
 * bursts in samples (null: 24000).
 */
public final class AudioConfig {
    public int syncId;
    public int output;
    public int count;
    public long startTime;
    public int checksum;
    public Integer delay;
}
