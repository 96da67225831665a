/*
 * Writes message 11 as the type byte, the deck's code byte, the 16-bit id, a single byte holding
 * the peak count, and then the peaks themselves.
 */
package unnamed;

/** Message 11: a deck track's waveform overview, at most 96 peaks. */
public final class WaveformMessage extends Payload {
    public final Deck deck;
    public final int id;
    public final byte[] wave;

    public WaveformMessage(Deck deck, int id, byte[] wave) {
        this.deck = deck;
        this.id = id;
        this.wave = wave;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(11);
        buffer.writeByte(this.deck.code);
        buffer.writeShort(this.id);
        buffer.writeByte(this.wave.length);
        buffer.writeBytes(this.wave);
    }
}
