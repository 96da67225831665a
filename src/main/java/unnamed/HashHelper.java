package unnamed;

public abstract class HashHelper {
    /** Adds the value's hash to the hash so far and multiplies by the factor. */
    public static int combine(long value, int hash, int factor) {
        return (Long.hashCode(value) + hash) * factor;
    }
}
