/*
 * A mutable holder for a frame pair, channel states, a timeline and indices.
 */
package unnamed;
import kotlin.Pair;

public final class StreamState2 {
    public Pair frame;
    public ChannelState[] channels;
    public ClockSource timeline;
    public int[] indices;
}
