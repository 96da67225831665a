/*
 * Immutable key of four longs. Equality tests each field with Color.valuesEqual in order, and the
 * hash chains the fields so equal keys hash alike.
 */
package unnamed;

public final class QuadLongKey {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public QuadLongKey(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; null or another type is unequal, and otherwise all
        // four fields must match.
        if (this != other) {
            if (other == null || !(other instanceof QuadLongKey)) {
                return false;
            }
            QuadLongKey quadLongKey = (QuadLongKey) other;
            int flag = ColorConstants.defaultFlag;
            return Color.valuesEqual(this.first, quadLongKey.first) && Color.valuesEqual(this.second, quadLongKey.second) && Color.valuesEqual(this.third, quadLongKey.third) && Color.valuesEqual(this.fourth, quadLongKey.fourth);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int flag = ColorConstants.defaultFlag;
        // Starts from first's hash times 31, folds in second and then third through
        // Strings.mixHash with 31, and adds fourth's hash last.
        return Long.hashCode(this.fourth) + Strings.mixHash(this.third, Strings.mixHash(this.second, Long.hashCode(this.first) * 31, 31), 31);
    }
}
