package unnamed;

/**
 * Received and re-requested sequence ids of one audio stream, in 1024-slot rings indexed by
 * sequence % 1024; a slot is valid only while it holds that exact id.
 */
public final class SequenceWindow {
    public long[] seqIds;
    public int[] generations;
    public long[] ackSeqIds;
    public long[] ackTimes;
    public boolean initialized;
    public int generation;
    public long generationLow;
    public long lowestSeq;
    public long highestSeq;
    public long highestTime;
}
