package unnamed;

/** A latency need: the time in ms and the offset to add to it. */
public final class TimedValue {
    public final long time;
    public final long offset;

    public TimedValue(long time, long offset) {
        this.time = time;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TimedValue && ((TimedValue) other).time == time && ((TimedValue) other).offset == offset;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(time) * 31 + Long.hashCode(offset);
    }

    @Override
    public final String toString() {
        return "(" + time + ", " + offset + ")";
    }
}
