package unnamed;

import java.nio.ByteBuffer;

/**
 * Set datagrams start with 28 and a type: 1 a guest's hello, 2 and 3 a channel packet (3 asks for
 * an ack), 4 a packet under the header keys. A channel packet's 15-byte header is 28, type, session
 * id (int), initiator (byte) and sequence (long); the sealed body follows, with the header bound
 * as associated data.
 */
public final class PacketCodec {
    /** The hello's first two bytes, which also open its 4-byte check. */
    public static final byte[] HEADER = {28, 1};

    private PacketCodec() {
    }

    /** The AES-GCM nonce of a sequence number sent by one side (initiator 0 or 1). */
    public static byte[] nonce(long sequence, int initiator) {
        return ByteBuffer.allocate(12).putInt(initiator).putLong(sequence).array();
    }

    public static byte[] header(boolean reliable, int sessionId, int initiator, long sequence) {
        return ByteBuffer.allocate(15).put((byte) 28).put((byte) (reliable ? 3 : 2)).putInt(sessionId)
                .put((byte) initiator).putLong(sequence).array();
    }

    /** The packet's type, or 0 when it is not a set datagram. */
    public static int typeOf(byte[] packet) {
        return packet.length >= 2 && packet[0] == 28 ? packet[1] & 0xff : 0;
    }

    /** The header of a packet of type 2 to 4: ack requested, session id, initiator, sequence. */
    public static PackedState parse(byte[] packet) {
        int type = typeOf(packet);
        if (packet.length < 15 || type < 2 || type > 4) {
            throw new ParseException("header");
        }
        ByteBuffer in = ByteBuffer.wrap(packet, 2, 13);
        int sessionId = in.getInt();
        int initiator = in.get();
        return new PackedState(type == 3, sessionId, initiator, in.getLong());
    }
}
