package unnamed;

/**
 * The Oklab perceptual colour space: L from 0 to 1, a and b from -0.5 to 0.5. ComposeUtils.lerpColor
 * blends colours in it. Like the RGB spaces, it meets other spaces in XYZ under the D50 white point,
 * adapted to its own D65 white (Bradford). Matrices are 3x3, column by column.
 */
public final class OklabColorSpace extends ColorSpace {
    /** The packed colour model of Lab spaces: three components, model 2. */
    public static final long LAB = 3L << 32 | 2L;
    /** The D50 white point the spaces meet under (CommonUtils.D50). */
    private static final WhitePoint D50 = new WhitePoint(0.34567f, 0.35850f);
    /** XYZ (D65) to cone responses (LMS). */
    private static final float[] XYZ_TO_LMS = {0.8189330101f, 0.0329845436f, 0.0482003018f, 0.3618667424f, 0.9293118715f,
            0.2643662691f, -0.1288597137f, 0.0361456387f, 0.6338517070f};
    /** Cube roots of the cone responses to L, a, b. */
    private static final float[] LMS_TO_LAB = {0.2104542553f, 1.9779984951f, 0.0259040371f, 0.7936177850f, -2.4285922050f,
            0.7827717662f, -0.0040720468f, 0.4505937099f, -0.8086757660f};
    /** XYZ (D50) to LMS, and back. */
    private static final float[] M1 = RgbColorSpace.multiply(XYZ_TO_LMS, RgbColorSpace.adaptation(D50, RgbColorSpace.D65));
    private static final float[] INVERSE_M1 = RgbColorSpace.inverse(M1);
    private static final float[] INVERSE_M2 = RgbColorSpace.inverse(LMS_TO_LAB);

    public OklabColorSpace(String name, int id) {
        super(name, LAB, id);
    }

    @Override
    public float a(int component) {
        return component == 0 ? 1.0f : 0.5f;
    }

    @Override
    public float b(int component) {
        return component == 0 ? 0.0f : -0.5f;
    }

    /** The colour's XYZ (D50). */
    private static float[] toXyz(float l, float a, float b) {
        float[] lms = RgbColorSpace.times(INVERSE_M2, new float[]{l, a, b});
        for (int i = 0; i < 3; i++) {
            lms[i] = lms[i] * lms[i] * lms[i];
        }
        return RgbColorSpace.times(INVERSE_M1, lms);
    }

    @Override
    public long toXy(float l, float a, float b) {
        float[] xyz = toXyz(l, a, b);
        return (long) Float.floatToRawIntBits(xyz[0]) << 32 | Float.floatToRawIntBits(xyz[1]) & 0xFFFFFFFFL;
    }

    @Override
    public float toZ(float l, float a, float b) {
        return toXyz(l, a, b)[2];
    }

    @Override
    public long fromXyz(float x, float y, float z, float alpha, ColorSpaceModel colorSpace) {
        float[] lms = RgbColorSpace.times(M1, new float[]{x, y, z});
        for (int i = 0; i < 3; i++) {
            lms[i] = (float) Math.cbrt(lms[i]);
        }
        float[] lab = RgbColorSpace.times(LMS_TO_LAB, lms);
        return ColorSpaceVerifier.pack(lab[0], lab[1], lab[2], alpha, (ColorSpace) colorSpace);
    }
}
