/*
 * Packs a whole sp size into a text unit through TextUnits.sp.
 */
package unnamed;

public final class TextSizes {
    public static long sp(int value) {
        return TextUnits.sp(value);
    }
}
