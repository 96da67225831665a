/*
 * Immutable bundle of a flag, a count, an index and a timestamp. The index is narrowed to short,
 * so values outside -32768..32767 wrap; for example, 40000 becomes -25536.
 */
package unnamed;

public final class PackedState
{
    public final boolean isEnabled;
    public final int     count;
    public final short   index;
    public final long timestamp;

    public PackedState (
            boolean isEnabled,
            int     count,
            int     index,
            long    timestamp
    )
    {
        this.isEnabled = isEnabled;
        this.count     = count;
        this.index     = ( short ) index;
        this.timestamp = timestamp;
    }

}
