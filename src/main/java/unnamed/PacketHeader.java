package unnamed;

/**
 * A packet a sharing peer relays (PacketCodec.parseHeader): the code of the transport it came in
 * on, the id the relay gave its sender, and the packet itself.
 */
public final class PacketHeader {
    public final short typeCode;
    public final int sourceId;
    public final byte[] body;

    public PacketHeader(short typeCode, int sourceId, byte[] body) {
        this.typeCode = typeCode;
        this.sourceId = sourceId;
        this.body = body;
    }
}
