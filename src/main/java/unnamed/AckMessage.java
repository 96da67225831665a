/*
 * Writes the message byte, a one-byte count, then each sequence as a long.
 */
package unnamed;

import java.util.List;

/** Message 6: the sequences received, at most 8. */
public final class AckMessage extends Payload {
    public List sequences;

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(6);
        buffer.writeByte(this.sequences.size());
        for (Object sequence : this.sequences) {
            buffer.writeLong(((Number) sequence).longValue());
        }
    }
}
