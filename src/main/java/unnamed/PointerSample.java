package unnamed;

/**
 * One pointer position of a drag with its uptime in milliseconds; the position is a packed
 * offset (FloatBits). ValueCallback sums the samples of a drag with plus.
 */
public final class PointerSample {
    public final long uptime;
    public final long position;

    public PointerSample(long uptime, long position) {
        this.uptime = uptime;
        this.position = position;
    }

    /** The two positions added, at the later sample's uptime. */
    public final PointerSample plus(PointerSample other) {
        return new PointerSample(Math.max(uptime, other.uptime), FloatBits.plus(position, other.position));
    }
}
