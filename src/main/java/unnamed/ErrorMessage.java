/*
 * A peer's error payload that writes itself onto a PacketWriter.
 */
package unnamed;

/** Message 18: an error code, a count and a text. */
public final class ErrorMessage extends Payload {
    public final int code;
    public final int count;
    public final String message;

    public ErrorMessage(int code, int count, String message) {
        this.code = code;
        this.count = count;
        this.message = message;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        // Field order here is the wire layout: tag 18, code, count, then the text written with the
        // argument 64; a reader must take them in the same order.
        buffer.writeByte(18);
        buffer.writeByte(this.code);
        buffer.writeByte(this.count);
        buffer.writeString(this.message, 64);
    }
}
