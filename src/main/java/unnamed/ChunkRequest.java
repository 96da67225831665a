package unnamed;

/** Message 17: asks for the chunks start + i of a sample version whose bit i is set in mask. */
public final class ChunkRequest extends Payload {
    public final int slot;
    public final int version;
    public final int start;
    public final long mask;

    public ChunkRequest(int slot, int version, int start, long mask) {
        this.slot = slot;
        this.version = version;
        this.start = start;
        this.mask = mask;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(17);
        buffer.writeByte(this.slot);
        buffer.writeInt(this.version);
        buffer.writeShort(this.start);
        buffer.writeLong(this.mask);
    }
}
