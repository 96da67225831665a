/*
 * Plain mutable holder for one slot's key, channel, length, offset, flags and timestamp.
 */
package unnamed;

public final class SlotInfo {
	public SlotKey key;
	public int channel;
	public int length;
	public int offset;
	public int flags;
	public long timestamp;
}
