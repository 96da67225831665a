package unnamed;

/** kotlin.time.DurationUnit as be0's durations name it, smallest first; nanos is one unit in nanoseconds. */
public enum ge0 {
    NANOSECONDS(1L),
    MILLISECONDS(1000000L);

    public final long nanos;

    ge0(long nanos) {
        this.nanos = nanos;
    }
}
