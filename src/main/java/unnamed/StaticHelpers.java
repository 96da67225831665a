package unnamed;

public final class StaticHelpers {
    /**
     * A count of unit as a be0 duration: in nanoseconds while it fits there, else in milliseconds
     * clamped to the finite range.
     */
    public static long f0(long amount, ge0 unit) {
        long max = be0.MAX_NANOS / unit.nanos;
        if (amount >= -max && amount <= max) {
            return (amount * unit.nanos) << 1;
        }
        long millis = unit == ge0.NANOSECONDS ? amount / 1000000L : amount;
        return (Math.max(-be0.MAX_MILLIS, Math.min(be0.MAX_MILLIS, millis)) << 1) + 1;
    }
}
