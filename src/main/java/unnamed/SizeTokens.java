/*
 * Converts a whole number to a packed sp text unit via TextUnits.
 */
package unnamed;

public final class SizeTokens {
    public static long sp(int value) {
        return TextUnits.sp(value);
    }
}
