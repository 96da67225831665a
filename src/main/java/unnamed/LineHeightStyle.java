/*
 * Holds how a line's extra height is placed. Instances compare and hash field by field, so equal
 * styles match in hash-based collections.
 */
package unnamed;

/** Where the line height's extra space goes: alignment (0 top to 1 bottom), trim and mode. */
public final class LineHeightStyle {
    public final float alignment;
    public final int trim;
    public final int mode;

    public LineHeightStyle(float alignment, int trim, int mode) {
        this.alignment = alignment;
        this.trim = trim;
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare counts NaN as equal to itself and 0.0 as different from -0.0, which agrees
        // with Float.hashCode.
        return other instanceof LineHeightStyle && Float.compare(alignment, ((LineHeightStyle) other).alignment) == 0
                && trim == ((LineHeightStyle) other).trim && mode == ((LineHeightStyle) other).mode;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(alignment) * 31 + trim) * 31 + mode;
    }
}
