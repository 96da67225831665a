/*
 * Value type that pairs a list of needs with an optional driver timestamp; it is compared and
 * hashed by both fields.
 */
package unnamed;

import java.util.List;

public final class OutputTiming {

    public List needs;
    public Long driverTimestamp;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutputTiming)) {
            return false;
        }
        OutputTiming ot = (OutputTiming) obj;
        // The timestamp may be null on both sides, but needs must be non-null or equals throws
        // NullPointerException.
        return Objects2.areEqual(this.driverTimestamp, ot.driverTimestamp) && this.needs.equals(ot.needs);
    }

    @Override
    public final int hashCode() {
        Long l = this.driverTimestamp;
        // A null timestamp counts as 0, which keeps the hash consistent with equals.
        return this.needs.hashCode() + ((l == null ? 0 : l.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        Long l = this.driverTimestamp;
        List list = this.needs;
        return "OutputTiming(driver=" + l + ", needs=" + list + ")";
    }

}
