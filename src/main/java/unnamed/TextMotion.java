/*
 * Immutable text motion made of a linearity int and a subpixel flag, compared by both fields.
 */
package unnamed;

public final class TextMotion {
    public final int linearity;
    public final boolean subpixel;

    public TextMotion(int linearity, boolean subpixel) {
        this.linearity = linearity;
        this.subpixel = subpixel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextMotion)) return false;

        TextMotion motion = (TextMotion) other;
        if (this.linearity == motion.linearity) {
            return this.subpixel == motion.subpixel;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The linearity hash times 31, plus the subpixel hash; equal objects share both fields and
        // so share the hash.
        int hash = Integer.hashCode(this.linearity);
        return (hash * 31) + Boolean.hashCode(this.subpixel);
    }

    @Override
    public final String toString() {
        // Only the two named constants print by name: (2, false) is Static and (1, true) is
        // Animated; any other pair, such as (1, false), prints Invalid.
        if (this.equals(STATIC)) {
            return "TextMotion.Static";
        }
        if (this.equals(ANIMATED)) {
            return "TextMotion.Animated";
        }
        return "Invalid";
    }

    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);
}
