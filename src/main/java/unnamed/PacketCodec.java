package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Set datagrams start with 28 and a type: 1 a guest's hello, 2 and 3 a channel packet (3 asks for
 * an ack), 4 a packet under the header keys, 5 a packet relayed by a sharing peer. A channel packet's 15-byte header is 28, type, session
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

    /**
     * A packet relayed by a sharing peer: 28, type 5, the transport's code, the sender's 16-bit id at
     * the relay, then the packet itself (at most 160 bytes, so 165 in all).
     */
    public static PacketHeader parseHeader(byte[] packet) {
        if (packet.length < 5 || typeOf(packet) != 5) {
            throw new ParseException("relay");
        }
        return new PacketHeader((short) (packet[2] & 0xff), (packet[3] & 0xff) << 8 | packet[4] & 0xff, Arrays.copyOfRange(packet, 5, packet.length));
    }

    /** The packet parseHeader reads: body for peer peerId behind a relay, over transport typeCode. */
    public static byte[] relayed(int typeCode, int peerId, byte[] body) {
        byte[] packet = new byte[body.length + 5];
        packet[0] = 28;
        packet[1] = 5;
        packet[2] = (byte) typeCode;
        packet[3] = (byte) (peerId >> 8);
        packet[4] = (byte) peerId;
        System.arraycopy(body, 0, packet, 5, body.length);
        return packet;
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
