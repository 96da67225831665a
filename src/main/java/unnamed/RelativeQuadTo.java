/*
 * A path node holding two points as offsets, with value equality over those four floats.
 */
package unnamed;

public final class RelativeQuadTo extends PathNode {
    public float dx1;
    public float dy1;
    public float dx2;
    public float dy2;

    /**
     * kind goes only to the base class; equals and hashCode ignore it.
     */
    public RelativeQuadTo(int kind) {
        super(kind);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeQuadTo)) {
            return false;
        }
        RelativeQuadTo quad = (RelativeQuadTo) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.dx1, quad.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, quad.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, quad.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, quad.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Mixes the four hashes in field order with multiplier 31, using MathUtils.hashFloatMix
        // for the middle two.
        int result = Float.hashCode(this.dx1) * 31;
        result = MathUtils.hashFloatMix(this.dy1, result, 31);
        result = MathUtils.hashFloatMix(this.dx2, result, 31);
        return Float.hashCode(this.dy2) + result;
    }

    @Override
    public final String toString() {
        float dx1 = this.dx1;
        float dy1 = this.dy1;
        float dx2 = this.dx2;
        float dy2 = this.dy2;
        return StringBuilders.of("RelativeQuadTo(dx1=", dx1, ", dy1=", dy1, ", dx2=").append(dx2).append(", dy2=")
                .append(dy2).append(")").toString();
    }
}
