package unnamed;

/** Message 1, the sealed body of a guest's handshake: its deck and name (SessionHost writes it). */
public final class PeerHello extends Payload {
    public final Deck deck;
    public final String name;

    public PeerHello(Deck deck, String name) {
        this.deck = deck;
        this.name = name;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(1);
        buffer.writeByte(this.deck.code);
        buffer.writeString(this.name, 32);
    }
}
