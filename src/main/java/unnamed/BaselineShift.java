/*
 * Wraps one float multiplier with value equality: equals uses Float.compare, so NaN matches NaN
 * and 0.0f differs from -0.0f, and hashCode agrees with it.
 */
package unnamed;

public final class BaselineShift {

    public float multiplier;

    @Override
    public boolean equals(Object other) {
        float multiplier = this.multiplier;
        return other instanceof unnamed.BaselineShift && Float.compare(multiplier, ((BaselineShift) other).multiplier) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    @Override
    public String toString() {
        return "BaselineShift(multiplier=" + this.multiplier + ")";
    }
}
