package unnamed;

/** Message 22: asks again for the audio blocks firstBlock + i of a channel whose bit i is set in mask. */
public final class AckBlockMessage extends Payload {
    public final AudioChannel2 channelType;
    public final long firstBlock;
    public final long mask;

    public AckBlockMessage(AudioChannel2 channelType, long firstBlock, long mask) {
        this.channelType = channelType;
        this.firstBlock = firstBlock;
        this.mask = mask;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(22);
        buffer.writeByte(this.channelType.secondary ? 1 : 0);
        buffer.writeLong(this.firstBlock);
        buffer.writeLong(this.mask);
    }
}
