/*
 * A pair of an int control and a float delta, with equality, hashing and text built from both
 * fields.
 */
package unnamed;

public final class Step extends AbstractPad {
    public int control;
    public float delta;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Step)) {
            return false;
        } else {
            Step other2 = (Step) other;
            if (this.control != other2.control) {
                return false;
            } else if (Float.compare(this.delta, other2.delta) != 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For example, control 2 with delta 0.0 hashes to 0 + 2 * 31 = 62.
        return Float.hashCode(this.delta) + Integer.hashCode(this.control) * 31;
    }

    @Override
    public final String toString() {
        return "Step(control=" + this.control + ", delta=" + this.delta + ")";
    }
}
