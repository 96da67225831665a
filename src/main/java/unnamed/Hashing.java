package unnamed;

/** Hash steps. */
public final class Hashing {
    /** The empty control group of a scatter map. */
    public static final long[] emptyGroup = ScatterDefaults.emptyGroup;

    /** (hash + value's hash) * multiplier. */
    public static int addHash(int hash, int multiplier, Object value) {
        return CodeHelpers.hashInt(value.hashCode(), hash, multiplier);
    }
}
