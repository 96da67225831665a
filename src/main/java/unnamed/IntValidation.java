package unnamed;

public final class IntValidation {
    /** Throws IllegalArgumentException for a negative value. */
    public static void requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Value must be non-negative, was " + value);
        }
    }
}
