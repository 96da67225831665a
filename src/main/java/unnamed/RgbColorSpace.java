package unnamed;

/**
 * An RGB colour space: its primaries and white point give its matrix to XYZ, and its channels
 * are encoded with the sRGB transfer curve. Matrices are 3x3, column by column.
 */
public class RgbColorSpace extends ColorSpace {
    /** The packed colour model of RGB spaces: three components, model 0. */
    public static final long RGB = 12884901888L;
    /** The sRGB primaries, x and y of red, green and blue. */
    public static final float[] SRGB_PRIMARIES = {0.64f, 0.33f, 0.3f, 0.6f, 0.15f, 0.06f};
    public static final WhitePoint D65 = new WhitePoint(0.31271f, 0.32902f);
    /** The Bradford cone response matrix, for white point adaptation. */
    private static final float[] BRADFORD = {0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f};

    public final WhitePoint whitePoint;
    public final float[] primaries;
    /** Linear RGB to XYZ. */
    public final float[] transform;
    /** XYZ to linear RGB. */
    public final float[] inverseTransform;

    public RgbColorSpace(String name, float[] primaries, WhitePoint whitePoint, int id) {
        this(name, primaries, whitePoint, xyzMatrix(primaries, whitePoint), id);
    }

    public RgbColorSpace(String name, float[] primaries, WhitePoint whitePoint, float[] transform, int id) {
        super(name, RGB, id);
        this.primaries = primaries;
        this.whitePoint = whitePoint;
        this.transform = transform;
        this.inverseTransform = inverse(transform);
    }

    /**
     * This space seen under another white point (Bradford adaptation), as colours are compared
     * across spaces; itself when the white points are the same. The result has no index (-1).
     */
    public final RgbColorSpace adapt(WhitePoint white) {
        if (whitePoint.equals(white)) {
            return this;
        }
        return new RgbColorSpace(name, primaries, white, multiply(adaptation(whitePoint, white), transform), -1);
    }

    /** The Bradford matrix that takes XYZ under white point from to XYZ under white point to. */
    public static float[] adaptation(WhitePoint from, WhitePoint to) {
        float[] lmsFrom = times(BRADFORD, from.toXyz());
        float[] lmsTo = times(BRADFORD, to.toXyz());
        float[] scaled = new float[9];
        for (int i = 0; i < 9; i++) {
            scaled[i] = lmsTo[i % 3] / lmsFrom[i % 3] * BRADFORD[i];
        }
        return multiply(inverse(BRADFORD), scaled);
    }

    @Override
    public long toXy(float r, float g, float b) {
        float lr = decode(r);
        float lg = decode(g);
        float lb = decode(b);
        float x = transform[0] * lr + transform[3] * lg + transform[6] * lb;
        float y = transform[1] * lr + transform[4] * lg + transform[7] * lb;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    @Override
    public float toZ(float r, float g, float b) {
        return transform[2] * decode(r) + transform[5] * decode(g) + transform[8] * decode(b);
    }

    @Override
    public long fromXyz(float x, float y, float z, float a, ColorSpaceModel colorSpace) {
        float r = encode(inverseTransform[0] * x + inverseTransform[3] * y + inverseTransform[6] * z);
        float g = encode(inverseTransform[1] * x + inverseTransform[4] * y + inverseTransform[7] * z);
        float b = encode(inverseTransform[2] * x + inverseTransform[5] * y + inverseTransform[8] * z);
        return ColorSpaceVerifier.pack(r, g, b, a, (ColorSpace) colorSpace);
    }

    /** An encoded channel (0..1) as linear light. */
    public static float decode(float value) {
        double v = Math.max(0.0, Math.min(value, 1.0));
        return (float) (v >= 0.04045 ? Math.pow((v + 0.055) / 1.055, 2.4) : v / 12.92);
    }

    /** Linear light as an encoded channel, kept within 0..1. */
    public static float encode(float value) {
        double v = value >= 0.0031308 ? 1.055 * Math.pow(value, 1.0 / 2.4) - 0.055 : 12.92 * value;
        return (float) Math.max(0.0, Math.min(v, 1.0));
    }

    /** The RGB to XYZ matrix of the primaries (xy of red, green, blue) and white point. */
    public static float[] xyzMatrix(float[] p, WhitePoint white) {
        float rx = p[0], ry = p[1], gx = p[2], gy = p[3], bx = p[4], by = p[5];
        float wx = white.x, wy = white.y;
        float oneRxRy = (1 - rx) / ry, oneGxGy = (1 - gx) / gy, oneBxBy = (1 - bx) / by, oneWxWy = (1 - wx) / wy;
        float rxRy = rx / ry, gxGy = gx / gy, bxBy = bx / by, wxWy = wx / wy;
        float bY = ((oneWxWy - oneRxRy) * (gxGy - rxRy) - (wxWy - rxRy) * (oneGxGy - oneRxRy))
                / ((oneBxBy - oneRxRy) * (gxGy - rxRy) - (bxBy - rxRy) * (oneGxGy - oneRxRy));
        float gY = (wxWy - rxRy - bY * (bxBy - rxRy)) / (gxGy - rxRy);
        float rY = 1 - gY - bY;
        float rYRy = rY / ry, gYGy = gY / gy, bYBy = bY / by;
        return new float[]{rYRy * rx, rY, rYRy * (1 - rx - ry), gYGy * gx, gY, gYGy * (1 - gx - gy),
                bYBy * bx, bY, bYBy * (1 - bx - by)};
    }

    public static float[] inverse(float[] m) {
        float a = m[0], b = m[3], c = m[6], d = m[1], e = m[4], f = m[7], g = m[2], h = m[5], i = m[8];
        float xa = e * i - f * h, xb = f * g - d * i, xc = d * h - e * g;
        float det = a * xa + b * xb + c * xc;
        return new float[]{xa / det, xb / det, xc / det, (c * h - b * i) / det, (a * i - c * g) / det,
                (b * g - a * h) / det, (b * f - c * e) / det, (c * d - a * f) / det, (a * e - b * d) / det};
    }

    public static float[] multiply(float[] l, float[] r) {
        float[] out = new float[9];
        for (int col = 0; col < 3; col++) {
            for (int row = 0; row < 3; row++) {
                out[col * 3 + row] = l[row] * r[col * 3] + l[3 + row] * r[col * 3 + 1] + l[6 + row] * r[col * 3 + 2];
            }
        }
        return out;
    }

    public static float[] times(float[] m, float[] v) {
        return new float[]{m[0] * v[0] + m[3] * v[1] + m[6] * v[2], m[1] * v[0] + m[4] * v[1] + m[7] * v[2],
                m[2] * v[0] + m[5] * v[1] + m[8] * v[2]};
    }
}
