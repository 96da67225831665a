package unnamed;

/**
 * Two ints packed in a long, x or width in the high 32 bits and y or height in the low; the
 * instance form boxes one packed value.
 */
public final class DisplayCheck {
    public final long value;
    /** The same value under the name ValueConverter's default kind reads. */
    public final long packed;

    public DisplayCheck(long value) {
        this.value = value;
        this.packed = value;
    }

    public static DisplayCheck of(long value) {
        return new DisplayCheck(value);
    }

    public static DisplayCheck fromPacked(long value) {
        return new DisplayCheck(value);
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static boolean isValid(long a, long b) {
        return a == b;
    }

    /** An offset as text, e.g. "(3, 4)". */
    public static String describe(long value) {
        return "(" + (int) (value >> 32) + ", " + (int) value + ")";
    }
}
