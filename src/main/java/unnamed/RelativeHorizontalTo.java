/*
 * Path command that holds a horizontal offset dx; equality and hashing use dx alone.
 */
package unnamed;

// Relative horizontal coordinate
public final class RelativeHorizontalTo extends PathCommand {

    public float dx;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RelativeHorizontalTo)) return false;

        RelativeHorizontalTo that = (RelativeHorizontalTo) o;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, and
        // Float.hashCode follows the same rule.
        int cmp = Float.compare(this.dx, that.dx);
        return cmp == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(dx);
    }

    @Override
    public final String toString() {
        return "RelativeHorizontalTo(dx=" + this.dx + ")";
    }

    public RelativeHorizontalTo(int type) {
        super(type);
    }
}
