/*
 * Pairs a header object with a raw byte payload.
 */
package unnamed;

public final class PayloadChunk {
    public Deck header;
    public byte[] data;
}
