/*
 * Pairs two values with value equality: pairs are equal when both fields match by
 * Objects2.areEqual, and the hash combines both fields.
 */
package unnamed;

/**
 * Two values as a pair, read through first and second.
 */
public final class KeyValue {
    public final Object first;
    public final Object second;

    public KeyValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof KeyValue && Objects2.areEqual(first, ((KeyValue) other).first)
                && Objects2.areEqual(second, ((KeyValue) other).second);
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0; for example, hashes 2 and 5 give 2 * 31 + 5 = 67.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "(" + first + ", " + second + ")";
    }
}
