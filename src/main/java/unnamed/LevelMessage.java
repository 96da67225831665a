/*
 * Serializes a level reading as message 7. It writes a type byte, then the timestamp as a long,
 * the channel as a short and the value's float bits as an int.
 */
package unnamed;

/** Message 7: one level key's value and when it was set. */
public final class LevelMessage extends Payload {
    public final float value;
    public final int channel;
    public final long timestamp;

    public LevelMessage(float value, int channel, long timestamp) {
        this.value = value;
        this.channel = channel;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(7);
        buffer.writeLong(this.timestamp);
        buffer.writeShort(this.channel);
        // floatToRawIntBits keeps any NaN bit pattern as it is, where floatToIntBits would
        // collapse it to one canonical NaN.
        buffer.writeInt(Float.floatToRawIntBits(this.value));
    }
}
