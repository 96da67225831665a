/*
 * Wraps a single long; equals, hashCode and toString depend on that value alone, and format gives
 * the text form without needing an instance.
 */
package unnamed;

public final class TimestampNs {
    public long value;

    public static String format(long j) {
        return "TimestampNs(value=" + j + ")";
    }

    public final boolean equals(Object obj) {
        long j = this.value;
        return (obj instanceof TimestampNs) && j == ((TimestampNs) obj).value;
    }

    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return format(this.value);
    }
}
