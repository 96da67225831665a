package unnamed;

/** Message 16: piece chunk (120 bytes, the last one shorter) of version of the sample in slot. */
public final class ChunkMessage extends Payload {
    public final int slot;
    public final int version;
    public final int chunk;
    public final byte[] data;

    public ChunkMessage(int slot, int version, int chunk, byte[] data) {
        this.slot = slot;
        this.version = version;
        this.chunk = chunk;
        this.data = data;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(16);
        buffer.writeByte(this.slot);
        buffer.writeInt(this.version);
        buffer.writeShort(this.chunk);
        buffer.writeByte(this.data.length);
        buffer.writeBytes(this.data);
    }
}
