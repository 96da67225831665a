/*
 * Immutable rectangle with four corner radii, each stored as one long. equals and hashCode cover
 * all eight values, and toString picks the shortest form: one radius, an x/y pair or all four
 * corners.
 */
package unnamed;

public final class RoundRect {
    public final float bottom;
    public final float left;
    /**
     * Radii are compared with Objects2.sameRadius rather than by the raw long value.
     */
    public final long bottomLeftRadius;
    public final long bottomRightRadius;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final float top;
    public final float right;

    static {
        RoundRectFactory.create(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    /**
     * Arguments run left, top, right, bottom, then the radii clockwise from top-left.
     */
    public RoundRect(float f, float f2, float f3, float f4, long j, long j2, long j3, long j4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.topLeftRadius = j;
        this.topRightRadius = j2;
        this.bottomRightRadius = j3;
        this.bottomLeftRadius = j4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.left, roundRect.left) == 0 && Float.compare(this.top, roundRect.top) == 0 && Float.compare(this.right, roundRect.right) == 0 && Float.compare(this.bottom, roundRect.bottom) == 0 && Objects2.sameRadius(this.topLeftRadius, roundRect.topLeftRadius) && Objects2.sameRadius(this.topRightRadius, roundRect.topRightRadius) && Objects2.sameRadius(this.bottomRightRadius, roundRect.bottomRightRadius) && Objects2.sameRadius(this.bottomLeftRadius, roundRect.bottomLeftRadius);
    }

    @Override
    public final int hashCode() {
        // Folds left, top, right and bottom, then topLeft, topRight and bottomRight, with
        // multiplier 31, and adds bottomLeft's hash last; these are the same fields equals
        // compares.
        int hash = GeneralUtils.hashFloatMix(this.bottom, GeneralUtils.hashFloatMix(this.right, GeneralUtils.hashFloatMix(this.top, Float.hashCode(this.left) * 31, 31), 31), 31);
        long topLeft = this.topLeftRadius;
        return Long.hashCode(this.bottomLeftRadius) + Strings.hashLongMix(this.bottomRightRadius, Strings.hashLongMix(this.topRightRadius, Strings.hashLongMix(topLeft, hash, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String leftText = FlowOps.formatFloat(this.left);
        String topText = FlowOps.formatFloat(this.top);
        String rightText = FlowOps.formatFloat(this.right);
        String bottomText = FlowOps.formatFloat(this.bottom);
        // The rect part is left, top, right and bottom joined by ", ".
        String rectText = Strings.appendTail(new StringBuilder().append(leftText).append(", ").append(topText).append(", ").append(rightText), ", ", bottomText);
        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;
        // Three chained sameRadius checks pick the form: when all four corners match, it prints
        // one radius or an x/y pair, otherwise it lists every corner.
        if (Objects2.sameRadius(topLeft, topRight)) {
            long bottomRight = this.bottomRightRadius;
            if (Objects2.sameRadius(topRight, bottomRight)) {
                long bottomLeft = this.bottomLeftRadius;
                if (Objects2.sameRadius(bottomRight, bottomLeft)) {
                    // A corner radius packs x in the high 32 bits and y in the low 32 bits.
                    int xBits = (int) (topLeft >> 32);
                    float intBitsToFloat = Float.intBitsToFloat(xBits);
                    int yBits = (int) (topLeft & 4294967295L);
                    // When x equals y the radius prints once, e.g. x = y = 4 gives radius=
                    // followed by the formatted 4; x = 4 with y = 2 prints both as x= and y=.
                    if (intBitsToFloat == Float.intBitsToFloat(yBits)) {
                        return "RoundRect(rect=" + rectText + ", radius=" + FlowOps.formatFloat(Float.intBitsToFloat(xBits)) + ")";
                    }
                    String radiusXText = FlowOps.formatFloat(Float.intBitsToFloat(xBits));
                    String radiusYText = FlowOps.formatFloat(Float.intBitsToFloat(yBits));
                    return Strings.appendTail(Strings.concat5("RoundRect(rect=", rectText, ", x=", radiusXText, ", y="), radiusYText, ")");
                }
                // Reached when the first three corners match but bottomLeft differs; the text has
                // the same shape as the general form below.
                String topLeftText = Objects2.radiusToString(topLeft);
                String topRightText = Objects2.radiusToString(topRight);
                String bottomRightText = Objects2.radiusToString(bottomRight);
                String bottomLeftText = Objects2.radiusToString(bottomLeft);
                return Strings.appendTail(Strings.concat5("RoundRect(rect=", rectText, ", topLeft=", topLeftText, ", topRight=").append(topRightText).append(", bottomRight=").append(bottomRightText).append(", bottomLeft="), bottomLeftText, ")");
            }
        }
        // Reached when topLeft differs from topRight or topRight differs from bottomRight.
        String topLeftText = Objects2.radiusToString(topLeft);
        String topRightText = Objects2.radiusToString(topRight);
        String bottomRightText = Objects2.radiusToString(this.bottomRightRadius);
        String bottomLeftText = Objects2.radiusToString(this.bottomLeftRadius);
        return Strings.appendTail(Strings.concat5("RoundRect(rect=", rectText, ", topLeft=", topLeftText, ", topRight=").append(topRightText).append(", bottomRight=").append(bottomRightText).append(", bottomLeft="), bottomLeftText, ")");
    }
}
