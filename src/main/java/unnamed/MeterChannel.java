package unnamed;

/**
 * One level meter: its level in dB (-infinity for silence), the level slot it shows, when the
 * level came and since when its peak is held (µs).
 */
public final class MeterChannel {
    public float level;
    public int slot;
    public long updatedAt;
    public long heldAt;
}
