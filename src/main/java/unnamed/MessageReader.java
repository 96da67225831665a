/*
 * Each single-letter method forwards to one BitReader read and moves the same position forward.
 * Because of this, MessageCodec must call them in the exact order the fields were written.
 */
package unnamed;

/** BitReader under the short names MessageCodec.decodeMessage reads messages with. */
public final class MessageReader extends BitReader {
    public MessageReader(int offset, int flags, byte[] data) {
        super(offset, flags, data);
    }

    public final int h() {
        return readByte();
    }

    public final int g() {
        return readShort();
    }

    public final int c() {
        return readInt();
    }

    public final long d() {
        return readLong();
    }

    public final String f() {
        return readString();
    }

    /**
     * The length comes from the message itself, and decodeMessage applies its caps before calling
     * this.
     */
    public final byte[] b(int length) {
        return readBytes(length);
    }
}
