/*
 * Converts a packed color value between color spaces by way of XYZ coordinates, and can scale each
 * coordinate by a per-channel white-point ratio. The first constructor uses an sRGB conversion in
 * place of any space whose model equals a fixed packed constant, and computes the scale only for
 * intent 3. The second constructor takes all four parts as given. convert reads the color through
 * destSpace and writes it through connectionSpace.
 */
package unnamed;

public class ColorTransform {
    public final ColorSpaceModel sourceSpace;
    public final ColorSpaceModel destSpace;
    public final ColorSpaceModel connectionSpace;
    public final float[] whitePointScale;

    public ColorTransform(ColorSpaceModel src, ColorSpaceModel dst, int intent) {
        ColorSpaceModel actualSrc = PackedLongs.equal(src.model, 12884901888L) ? SharedDeviceMathUtils.convertToSrgb(src) : src;
        ColorSpaceModel actualDst = PackedLongs.equal(dst.model, 12884901888L) ? SharedDeviceMathUtils.convertToSrgb(dst) : dst;

        float[] connectionWhiteOrig = CommonUtils.d50WhiteXyz;
        if (intent == 3) {
            boolean isSrcD50 = PackedLongs.equal(src.model, 12884901888L);
            boolean isDstD50 = PackedLongs.equal(dst.model, 12884901888L);

            // A scale is built only when exactly one of the two spaces has that model; when both
            // or neither have it, whitePointScale stays null and convert skips scaling.
            if (!isSrcD50 || !isDstD50) {
                if (isSrcD50 || isDstD50) {
                    // The cast needs the matching space to be an RgbColorSpace. The XYZ of its
                    // white point is used on the side that matched, and d50WhiteXyz is used on the
                    // other side.
                    WhitePoint nonD50Src = ((RgbColorSpace)(isSrcD50 ? src : dst)).whitePoint;
                    float[] srcWhite = isSrcD50 ? nonD50Src.toXyz() : connectionWhiteOrig;
                    float[] dstWhite = isDstD50 ? nonD50Src.toXyz() : connectionWhiteOrig;

                    // Each component divides the source white by the destination white; for
                    // example, 0.95 over 0.96 gives a scale of about 0.9896.
                    whitePointScale = new float[]{srcWhite[0] / dstWhite[0], srcWhite[1] / dstWhite[1], srcWhite[2] / dstWhite[2]};
                } else {
                    whitePointScale = null;
                }
            } else {
                whitePointScale = null;
            }
        } else {
            whitePointScale = null;
        }

        sourceSpace = dst;
        destSpace = actualSrc;
        connectionSpace = actualDst;
    }

    public ColorTransform(ColorSpaceModel sourceSpace, ColorSpaceModel destSpace, ColorSpaceModel connectionSpace, float[] whitePointScale) {
        this.sourceSpace = sourceSpace;
        this.destSpace = destSpace;
        this.connectionSpace = connectionSpace;
        this.whitePointScale = whitePointScale;
    }

    public long convert(long sourceColor) {
        float r0 = ColorLongs.red(sourceColor), g0 = ColorLongs.green(sourceColor), b0 = ColorLongs.blue(sourceColor), a = ColorLongs.alpha(sourceColor);

        long xy = destSpace.toXy(r0, g0, b0);
        // toXy packs x into the high 32 bits and y into the low 32 bits as float bit patterns, so
        // each half is turned back into a float with intBitsToFloat.
        float x = Float.intBitsToFloat((int)(xy >> 32));
        float y = Float.intBitsToFloat((int)(xy & 4294967295L));
        float z = destSpace.toZ(r0, g0, b0);
        if (whitePointScale != null) {
            x *= whitePointScale[0];
            y *= whitePointScale[1];
            z *= whitePointScale[2];
        }

        // Alpha skips the XYZ math and goes straight to fromXyz, which also receives sourceSpace.
        return connectionSpace.fromXyz(x, y, z, a, sourceSpace);
    }
}
