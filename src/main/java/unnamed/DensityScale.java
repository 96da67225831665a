/*
 * Converts between pixels, dp and sp using a density and font scale supplied by the implementer.
 * Pixel and dp conversions divide or multiply by density. Sp conversions go through the font
 * scale, using a plain ratio below 1.03 and a ScaleCurve at or above it when one exists. Sizes
 * travel as two floats packed in a long, width in the high 32 bits. One special packed value
 * passes through unchanged. Many remaining methods just forward to these.
 */
package unnamed;

public interface DensityScale {
    float density();

    float fontScale();

    default float getDensity() { return density(); }

    default float getFontScale() { return fontScale(); }

    default float intToDp(int px) {
        return px / getDensity();
    }

    default float intPxToDp(int px) {
        return intToDp(px);
    }

    default float toDp(float px) {
        return px / getDensity();
    }

    default float toPx(float dp) {
        return getDensity() * dp;
    }

    default int roundToPx(float dp) {
        float px = toPx(dp);
        // Both positive and negative infinity map to Integer.MAX_VALUE. Otherwise, for example,
        // 2.5 dp at density 2 gives 5.0, which rounds to 5.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    default int toRoundedPx(float dp) {
        return roundToPx(dp);
    }

    default long pxToSp(float px) {
        return getSp(toDp(px));
    }

    default long pxToSpUnit(float px) {
        return pxToSp(px);
    }

    default long toDpSize(long packedPxSize) {
        // Any other value is split into width (high 32 bits) and height (low 32 bits). Each half
        // is divided by density and repacked via DpSizes.pack.
        if (packedPxSize != 9205357640488583168L) {
            return DpSizes.pack(toDp(Float.intBitsToFloat((int) (packedPxSize >> 32))), toDp(Float.intBitsToFloat((int) (packedPxSize & 4294967295L))));
        }
        return 9205357640488583168L;
    }

    default float spToDp(long sp) {
        // Units whose type does not match the sp type are passed to Checks.reportError before
        // conversion.
        if (!TextUnitTypes.matches(TextUnits.typeOf(sp), 4294967296L)) {
            Checks.reportError("Only Sp can convert to Px");
        }
        float[] scales = ScaleCurves.scales;
        // The negated comparison also sends a NaN scale down the plain path. For example, 10 sp at
        // scale 1.0 gives 10 dp. At 1.03 or more, the curve for that scale is used, with the plain
        // product as fallback when none is found.
        if (!(getFontScale() >= 1.03f)) {
            return TextUnits.rawValue(sp) * getFontScale();
        }
        ScaleCurve curve = ScaleCurves.forScale(getFontScale());
        return curve == null ? TextUnits.rawValue(sp) * getFontScale() : curve.spToDp(TextUnits.rawValue(sp));
    }

    default long toPxSize(long packedDpSize) {
        if (packedDpSize != 9205357640488583168L) {
            float x = toPx(Float.intBitsToFloat((int) (packedDpSize >> 32)));
            float y = toPx(Float.intBitsToFloat((int) (packedDpSize & 4294967295L)));
            // The low word is masked so that the sign-extended bits of a negative height's raw int
            // cannot overwrite the width in the high word.
            return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        }
        return 9205357640488583168L;
    }

    default long getSp(float dp) {
        float linearToNonlinearValue;
        float[] scales = ScaleCurves.scales;
        // Mirror of spToDp: below 1.03 the value is a plain division, so 10 dp at scale 0.5
        // becomes 20. The result is packed with the sp type.
        if (!(getFontScale() >= 1.03f)) {
            linearToNonlinearValue = dp / getFontScale();
        } else {
            ScaleCurve curve = ScaleCurves.forScale(getFontScale());
            linearToNonlinearValue = curve != null ? curve.dpToSp(dp) : dp / getFontScale();
        }
        return TextUnitFactory.pack(linearToNonlinearValue, 4294967296L);
    }

    default float spToPx(long sp) {
        if (!TextUnitTypes.matches(TextUnits.typeOf(sp), 4294967296L)) {
            Checks.reportError("Only Sp can convert to Px");
        }
        return toPx(spToDp(sp));
    }

    /** The same as toPx. */
    default float dpToPx(float dp) {
        return toPx(dp);
    }

    /** An sp value (a packed TextUnit) in pixels; the same as spToPx. */
    default float toPx(long sp) {
        return spToPx(sp);
    }

    /** An sp value (a packed TextUnit) in dp; the same as spToDp. */
    default float toDp(long sp) {
        return spToDp(sp);
    }

    /** Pixels in dp; the same as intToDp. */
    default float toDp(int px) {
        return intToDp(px);
    }

    /** A packed dp size in pixels; the same as toPxSize. */
    default long toSize(long packedDpSize) {
        return toPxSize(packedDpSize);
    }

    /** Pixels in sp; the same as pxToSp. */
    default long toSp(float px) {
        return pxToSp(px);
    }

    /** Dp in sp; the same as getSp. */
    default long dpToSp(float dp) {
        return getSp(dp);
    }

    /** A packed int size (width in the high 32 bits) as a packed float size. */
    static long toIntrinsicSize(long intSize) {
        // Each int half is widened to float in its own half. For example, width 100 and height 50
        // become 100.0f and 50.0f.
        float width = (int) (intSize >> 32);
        float height = (int) intSize;
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }
}
