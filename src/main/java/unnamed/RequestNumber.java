/*
 * Boxed request number that is equal to another RequestNumber with the same value and hashes the
 * same way.
 */
package unnamed;

public final class RequestNumber {
    public long value;

    @Override
    public final boolean equals(Object other) {
        long thisValue = this.value;
        return (other instanceof RequestNumber) && thisValue == ((RequestNumber) other).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "RequestNumber(value=" + value + ")";
    }
}
