/*
 * Static readers of the four sizes packed in a constraints long, each forwarding to Constraints,
 * plus a plain comparison of two packed values.
 */
package unnamed;

/** Reads packed constraints (see Constraints). */
public abstract class ConstraintBits {
    public static int minWidth(long constraints) {
        return Constraints.minWidth(constraints);
    }

    public static int maxWidth(long constraints) {
        return Constraints.maxWidth(constraints);
    }

    public static int minHeight(long constraints) {
        return Constraints.minHeight(constraints);
    }

    public static int maxHeight(long constraints) {
        return Constraints.maxHeight(constraints);
    }

    /**
     * Each size has one encoding, so equal longs mean equal constraints.
     */
    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
