/*
 * Stores a ValueSource and a generation counter on top of TimestampedBase. copyFrom copies both
 * fields while holding NodeUtils.lock. copyAt builds a new record from the given long and the
 * current source, with generation starting at 0.
 */
package unnamed;

/**
 * Record holding a source value and a generation counter.
 */
public final class TimestampedValue extends TimestampedBase {

    public int generation;
    public ValueSource source;

    public TimestampedValue(long defaultValue, ValueSource source) {
        super(defaultValue);
        this.source = source;
    }

    @Override
    public final void copyFrom(TimestampedBase timestampedBase) {
        TimestampedValue timestampedValue = (TimestampedValue) timestampedBase;
        synchronized (NodeUtils.lock) {
            this.source = timestampedValue.source;
            this.generation = timestampedValue.generation;
        }
    }

    @Override
    public final TimestampedBase copyAt(long j) {
        return new TimestampedValue(j, this.source);
    }
}
