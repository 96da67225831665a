/*
 * Writes message 23 in order: the tag byte, the timestamp as a long, a count byte, then for each
 * Pair its key as a short and its value as raw float bits.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;

/** Message 23: up to 19 level keys and values (kotlin Pairs) as of timestamp. */
public final class LevelListMessage extends Payload {
    public final long timestamp;
    public final List levels;

    public LevelListMessage(long timestamp, List levels) {
        this.timestamp = timestamp;
        this.levels = levels;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(23);
        buffer.writeLong(this.timestamp);
        // The count byte tells a reader how many key and value pairs follow.
        buffer.writeByte(this.levels.size());
        for (Object element : this.levels) {
            Pair level = (Pair) element;
            buffer.writeShort(((Number) level.getFirst()).intValue());
            // Raw bits keep the exact float, NaN payloads included.
            buffer.writeInt(Float.floatToRawIntBits(((Number) level.getSecond()).floatValue()));
        }
    }
}
