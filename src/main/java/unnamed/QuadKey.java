/*
 * Composite key of four KeyPart values, any of which may be null; two keys are equal when all four
 * parts are equal in order.
 */
package unnamed;

public final class QuadKey {

    public KeyPart first;

    public KeyPart second;

    public KeyPart third;

    public KeyPart fourth;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof QuadKey)) return false;

        QuadKey quadKey = (QuadKey) o;

        // Parts are compared null-safely, and the first mismatch ends the check.
        if (!Objects2.areEqual(this.first, quadKey.first)) return false;
        if (!Objects2.areEqual(this.second, quadKey.second)) return false;
        if (!Objects2.areEqual(this.third, quadKey.third)) return false;
        if (!Objects2.areEqual(this.fourth, quadKey.fourth)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        KeyPart part = this.first;
        // The hash is a base-31 polynomial in which null parts count as 0. For example, only first
        // set with hash 2 gives 2 × 29791 = 59582.
        int result = part != null ? part.hashCode() : 0;
        result = 31 * result + (this.second != null ? this.second.hashCode() : 0);
        result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
        result = 31 * result + (this.fourth != null ? this.fourth.hashCode() : 0);
        return result;
    }

}
