package unnamed;

/**
 * Copies of kotlin.time.Duration's arithmetic on its raw long form, whose Java names are mangled:
 * the value shifted left by one, with bit 0 set when it counts milliseconds and clear when it
 * counts nanoseconds. U is the positive infinite duration, V the negative one.
 */
public final class be0 {
    public static final long MAX_MILLIS = Long.MAX_VALUE / 2;
    // The largest nanosecond count kept in nanoseconds; it ends in 999999.
    public static final long MAX_NANOS = Long.MAX_VALUE / 2 / 1000000L * 1000000L - 1;
    public static final long MAX_NANOS_IN_MILLIS = MAX_NANOS / 1000000L;
    public static final long U = (MAX_MILLIS << 1) + 1;
    public static final long V = (-MAX_MILLIS << 1) + 1;

    private be0() {
    }

    /** True for U and V. */
    public static boolean d(long duration) {
        return duration == U || duration == V;
    }

    /** The negated duration, in the same unit. */
    public static long g(long duration) {
        return ((-(duration >> 1)) << 1) + (duration & 1);
    }

    /**
     * The sum of two durations. Adding an infinite duration gives it; infinite durations of
     * different signs cannot be added.
     */
    public static long e(long a, long b) {
        if (d(a)) {
            if (!d(b) || (a ^ b) >= 0) {
                return a;
            }
            throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
        }
        if (d(b)) {
            return b;
        }
        long valueA = a >> 1;
        long valueB = b >> 1;
        if ((a & 1) == (b & 1)) {
            long sum = valueA + valueB;
            if ((a & 1) == 0) {
                // In nanoseconds; a sum past MAX_NANOS is kept in milliseconds.
                return sum >= -MAX_NANOS && sum <= MAX_NANOS ? sum << 1 : ofMillis(sum / 1000000L);
            }
            return sum >= -MAX_NANOS_IN_MILLIS && sum <= MAX_NANOS_IN_MILLIS ? (sum * 1000000L) << 1 : ofMillis(sum);
        }
        return (a & 1) == 1 ? mixed(valueA, valueB) : mixed(valueB, valueA);
    }

    // Milliseconds plus nanoseconds: kept in nanoseconds while the sum fits there.
    private static long mixed(long millis, long nanos) {
        long nanosAsMillis = nanos / 1000000L;
        long sumMillis = millis + nanosAsMillis;
        if (sumMillis >= -MAX_NANOS_IN_MILLIS && sumMillis <= MAX_NANOS_IN_MILLIS) {
            long remainder = nanos - nanosAsMillis * 1000000L;
            return (sumMillis * 1000000L + remainder) << 1;
        }
        return ofMillis(sumMillis);
    }

    // Milliseconds clamped to the finite range.
    private static long ofMillis(long millis) {
        long clamped = Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, millis));
        return (clamped << 1) + 1;
    }
}
