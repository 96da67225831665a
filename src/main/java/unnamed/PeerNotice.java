package unnamed;

/** Message 3, the host's answer to a handshake: accepted or refused, and the deck it holds. */
public final class PeerNotice extends Payload {
    public final boolean accepted;
    public final Deck deck;

    public PeerNotice(boolean accepted, Deck deck) {
        this.accepted = accepted;
        this.deck = deck;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(3);
        buffer.writeByte(this.accepted ? 1 : 0);
        buffer.writeByte(this.deck.code);
    }
}
