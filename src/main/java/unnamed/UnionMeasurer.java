/*
 * Combines two inset sources into their union: each side is the larger of the two sources' values
 * for that side, so left insets of 8 and 16 give 16.
 */
package unnamed;

public final class UnionMeasurer implements InsetSource {
    public InsetSource first;
    public InsetSource second;

    @Override
    public final int getLeft(LayoutScope scope, LayoutDirection direction) {
        return Math.max(this.first.getLeft(scope, direction), this.second.getLeft(scope, direction));
    }

    @Override
    public final int getTop(LayoutScope scope) {
        return Math.max(this.first.getTop(scope), this.second.getTop(scope));
    }

    @Override
    public final int getRight(LayoutScope scope, LayoutDirection direction) {
        return Math.max(this.first.getRight(scope, direction), this.second.getRight(scope, direction));
    }

    @Override
    public final int getBottom(LayoutScope scope) {
        return Math.max(this.first.getBottom(scope), this.second.getBottom(scope));
    }

    /**
     * Equality is order-sensitive: a union of A then B does not equal one of B then A unless A
     * equals B, even though both report the same insets.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnionMeasurer)) {
            return false;
        }
        UnionMeasurer unionMeasurer = (UnionMeasurer) obj;
        return Objects2.equal(unionMeasurer.first, this.first) && Objects2.equal(unionMeasurer.second, this.second);
    }

    public final int hashCode() {
        int hashCode = this.first.hashCode();
        return this.second.hashCode() * 31 + hashCode;
    }

    public final String toString() {
        InsetSource firstSource = this.first;
        InsetSource secondSource = this.second;
        // Renders as (first ∪ second), using each source's own toString.
        return "(" + firstSource + " \u222a " + secondSource + ")";
    }
}
