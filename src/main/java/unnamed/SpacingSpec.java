/*
 * Value type compared by name, shape and color; id and the nextId counter play no part in equals
 * or hashCode, so two specs that differ only in id are equal.
 */
package unnamed;

public final class SpacingSpec {
    public static int nextId;
    public static final DefaultSettings2 defaults = new DefaultSettings2();
    public String name;
    public ShapeSpec shape;
    public long color;
    public int id;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SpacingSpec) {
            String str = this.name;
            SpacingSpec spacingSpec = (SpacingSpec) obj;
            if (Objects2.equal(str, spacingSpec.name) && DpMath.equal(24.0F, 24.0F) && DpMath.equal(24.0F, 24.0F) && this.shape.equals(spacingSpec.shape)) {
                long color = this.color;
                long otherColor = spacingSpec.color;
                int i = Color.colorSpaceId;
                if (ColorUtils.equal(color, otherColor)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Mixes the same inputs in a fixed order with multiplier 31: the name, four constant floats,
     * the shape, the color, the constant 5 and a false flag, so equal specs hash alike.
     */
    public final int hashCode() {
        int j = HashUtils.hashFloat(24.0F, HashUtils.hashFloat(24.0F, HashUtils.hashFloat(24.0F, HashUtils.hashFloat(24.0F, this.name.hashCode() * 31, 31), 31), 31), 31);
        int hashCode = (this.shape.hashCode() + j) * 31;
        long color = this.color;
        int i = Color.colorSpaceId;
        int mixed = CodeHelpers.hashInt(5, CodeHelpers.hashLong(color, hashCode, 31), 31);
        return Boolean.hashCode(false) + mixed;
    }
}
