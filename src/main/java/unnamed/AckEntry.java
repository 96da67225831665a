package unnamed;

/**
 * One audio block of a channel: its sequence, the flow (generation) and session it belongs to, its
 * time, when it was sent, and its bytes. Consecutive blocks are packed together by PacketBatcher.
 */
public final class AckEntry {
    public final AudioChannel2 channel;
    public final long sequence;
    public final int flowId;
    public final long timestamp;
    public final int sessionId;
    public final long sentAt;
    public final byte[] data;

    public AckEntry(AudioChannel2 channel, long sequence, int flowId, long timestamp, int sessionId, long sentAt, byte[] data) {
        this.channel = channel;
        this.sequence = sequence;
        this.flowId = flowId;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.sentAt = sentAt;
        this.data = data;
    }
}
