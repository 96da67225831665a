/*
 * Writes a ping to a PacketWriter: type byte 4, then id, then timestamp.
 */
package unnamed;

/** Message 4: a ping's id and the sender's time. */
public final class PingMessage extends Payload {
    public final long timestamp;
    public final int id;

    public PingMessage(long timestamp, int id) {
        this.timestamp = timestamp;
        this.id = id;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(4);
        // Wire order differs from the constructor's: id before timestamp.
        buffer.writeInt(this.id);
        buffer.writeLong(this.timestamp);
    }
}
