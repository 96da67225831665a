/*
 * Writes tag byte 21, then each entry of counts as one byte, in array order, with no length
 * prefix.
 */
package unnamed;

/** Message 21: six one-byte counts. */
public final class StatusMessage extends Payload {
    public final int[] counts;

    public StatusMessage(int[] counts) {
        this.counts = counts;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(21);
        for (int count : this.counts) {
            buffer.writeByte(count);
        }
    }
}
