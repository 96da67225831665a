package unnamed;

/** Announces a chunk: its id, serial and size in bytes. */
public final class ChunkHeader extends Payload {
    public final int chunkId;
    public final int serial;
    public final int size;

    public ChunkHeader(int chunkId, int serial, int size) {
        this.chunkId = chunkId;
        this.serial = serial;
        this.size = size;
    }

    /** Message 15: slot, version and length of a sample, whose chunks are then asked for. */
    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(15);
        buffer.writeByte(this.chunkId);
        buffer.writeInt(this.serial);
        buffer.writeInt(this.size);
    }
}
