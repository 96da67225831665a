package unnamed;

/** Message 9: the deck a guest now holds. */
public final class ChannelTypeMessage extends Payload {
    public Deck type;

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(9);
        buffer.writeByte(this.type.code);
    }
}
