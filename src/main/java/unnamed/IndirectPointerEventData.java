/*
 * Wraps one packed long with value equality, hashing and printing on that long alone, so two
 * instances holding the same bits are equal.
 */
package unnamed;

public final class IndirectPointerEventData {

    public long packedValue;

    @Override
    public boolean equals(Object other) {
        long packedValue = this.packedValue;
        return other instanceof unnamed.IndirectPointerEventData && packedValue == ((IndirectPointerEventData) other).packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return "IndirectPointerEventData(packedValue=" + this.packedValue + ")";
    }
}
