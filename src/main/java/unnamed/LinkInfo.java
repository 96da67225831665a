/*
 * Immutable-by-use record of a network link's status: connection kind, whether it is up, optional
 * round-trip time, jitter, loss percentage and lag, a float share and an optional via index.
 * Equality, hashing and text cover all eight fields.
 */
package unnamed;

public final class LinkInfo {
    public ConnectionType kind;
    public boolean up;
    public Float rttMs;
    public Float jitterMs;
    public Integer lossPercent;
    public Float lagMs;
    public float firstShare;
    public Integer via;

    /**
     * Only kind and the two primitives are required; the boxed values may be null to mean not
     * measured.
     */
    public LinkInfo(ConnectionType kind, boolean up, Float rttMs, Float jitterMs, Integer lossPercent, Float lagMs, float firstShare, Integer via) {
        this.kind = kind;
        this.up = up;
        this.rttMs = rttMs;
        this.jitterMs = jitterMs;
        this.lossPercent = lossPercent;
        this.lagMs = lagMs;
        this.firstShare = firstShare;
        this.via = via;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LinkInfo) {
                LinkInfo other = (LinkInfo) o;
                // kind is compared by reference, the boxed fields through Objects2.equals, and
                // firstShare through Float.compare, so NaN equals NaN while 0.0f and -0.0f count
                // as different.
                if (this.kind == other.kind && this.up == other.up && Objects2.equals(this.rttMs, other.rttMs) && Objects2.equals(this.jitterMs, other.jitterMs) && Objects2.equals(this.lossPercent, other.lossPercent) && Objects2.equals(this.lagMs, other.lagMs) && Float.compare(this.firstShare, other.firstShare) == 0) {
                    Integer num = this.via;
                    Integer num2 = other.via;
                    if (Objects2.equals(num, num2)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // kind must be non-null; each nullable field adds 0 when absent, and every step multiplies
        // by 31 before adding the next field, as with via at the end.
        int hashCodeMix = MathUtils.hashBooleanMix(this.kind.hashCode() * 31, 31, this.up);
        Float f = this.rttMs;
        int m2 = (hashCodeMix + (f == null ? 0 : f.hashCode())) * 31;
        Float f2 = this.jitterMs;
        int m3 = (m2 + (f2 == null ? 0 : f2.hashCode())) * 31;
        Integer num = this.lossPercent;
        int m4 = (m3 + (num == null ? 0 : num.hashCode())) * 31;
        Float f3 = this.lagMs;
        int m5 = (m4 + (f3 == null ? 0 : f3.hashCode())) * 31;
        // Folds firstShare into the running hash with the same 31 multiplier, keeping the result
        // in step with Float.compare-based equality.
        int m6 = MathUtils.hashFloatMix(this.firstShare, m5, 31);
        Integer num2 = this.via;
        return m6 + (num2 != null ? num2.hashCode() : 0);
    }

    /**
     * Nulls print as "null", so LinkInfo(kind=..., rttMs=null, ...) shows which measurements are
     * missing.
     */
    public final String toString() {
        ConnectionType connectionType = this.kind;
        boolean z = this.up;
        Float f = this.rttMs;
        Float f2 = this.jitterMs;
        Integer num = this.lossPercent;
        Float f3 = this.lagMs;
        float f4 = this.firstShare;
        Integer num2 = this.via;
        StringBuilder sb = new StringBuilder("LinkInfo(kind=");
        sb.append(connectionType);
        sb.append(", up=");
        sb.append(z);
        sb.append(", rttMs=");
        sb.append(f);
        sb.append(", jitterMs=");
        sb.append(f2);
        sb.append(", lossPercent=");
        sb.append(num);
        sb.append(", lagMs=");
        sb.append(f3);
        sb.append(", firstShare=");
        sb.append(f4);
        sb.append(", via=");
        sb.append(num2);
        sb.append(")");
        return sb.toString();
    }
}
