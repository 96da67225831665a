/*
 * Records one reliable packet awaiting its ack. lastSentTime is the only field that can change
 * after construction; data, the first send time, persistent and replaceKey stay as given.
 */
package unnamed;

/** A reliable packet sent and not yet acked (AudioChannel.pendingPackets). */
public final class PendingPacket {
    public final byte[] data;
    public final long firstSentTime;
    public long lastSentTime;
    public final boolean persistent;
    public final int replaceKey;

    public PendingPacket(byte[] data, long firstSentTime, long lastSentTime, boolean persistent, int replaceKey) {
        this.data = data;
        this.firstSentTime = firstSentTime;
        this.lastSentTime = lastSentTime;
        this.persistent = persistent;
        this.replaceKey = replaceKey;
    }
}
