package unnamed;

/**
 * The host's go for a sync (command kind 9): the sync's id, the host time (µs) its first noise burst plays, how many
 * bursts play, where this phone's outputs start among them and the spacing of the bursts in samples (null: 24000).
 */
public final class SyncRequest {
    public int syncId;
    public long startTime;
    public int output;
    public int position;
    public Integer delay;
}
