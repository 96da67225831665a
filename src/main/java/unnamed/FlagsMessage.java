package unnamed;

/** Message 19: the transports a guest offers to relay, and a flag. */
public final class FlagsMessage extends Payload {
    public final int flags;
    public final boolean enabled;

    public FlagsMessage(int flags, boolean enabled) {
        this.flags = flags;
        this.enabled = enabled;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(19);
        buffer.writeByte(this.flags);
        buffer.writeByte(this.enabled ? 1 : 0);
    }
}
