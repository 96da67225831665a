/*
 * Returns the radix unchanged when it lies within 2..36 inclusive; 1 or 37 throws
 * IllegalArgumentException naming the value.
 */
package unnamed;

/** Kotlin's radix check for number-to-text conversions. */
public final class Radix {
    private Radix() {
    }

    public static int check(int radix) {
        if (radix < 2 || radix > 36) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
