package unnamed;

public final class CueMark {
    public int pad;
    public float at;

    @Override
    public final String toString() {
        return "CueMark(pad=" + this.pad + ", at=" + this.at + ")";
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal marks always hash alike.
        return Float.hashCode(this.at) + (Integer.hashCode(this.pad) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CueMark)) {
            return false;
        }
        CueMark cueMark = (CueMark) obj;
        if (this.pad != cueMark.pad) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.at, cueMark.at) == 0;
    }
}
