package unnamed;

/** Message 13: the audio channels (bit 0 main, bit 1 cue) a guest listens to. */
public final class ChannelMaskMessage extends Payload {
    public final int mask;

    public ChannelMaskMessage(int mask) {
        this.mask = mask;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(13);
        buffer.writeByte(this.mask);
    }
}
