/*
 * Turns a packed colour into text by deferring to Color.format.
 */
package unnamed;

public final class ColorFormatter {
    public static String format(long color) {
        return Color.format(color);
    }
}
