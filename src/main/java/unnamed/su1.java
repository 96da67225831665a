package unnamed;

/**
 * A plane projective transform. As a 3 x 3 matrix M applied to the column (u, v, 1), fields a, b,
 * c are M's first column, d, e, f its second and g, h, i its third: x = (a u + d v + g) / w,
 * y = (b u + e v + h) / w, w = c u + f v + i.
 */
public final class su1 {
    public final float a, b, c, d, e, f, g, h, i;

    su1(float a, float b, float c, float d, float e, float f, float g, float h, float i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    /** The transform taking the unit square's corners (0,0), (1,0), (1,1), (0,1) to the four points given in that order. */
    public static su1 a(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        float dx3 = x0 - x1 + x2 - x3;
        float dy3 = y0 - y1 + y2 - y3;
        if (dx3 == 0.0F && dy3 == 0.0F) {
            // A parallelogram: affine.
            return new su1(x1 - x0, y1 - y0, 0.0F, x2 - x1, y2 - y1, 0.0F, x0, y0, 1.0F);
        }
        float dx1 = x1 - x2;
        float dx2 = x3 - x2;
        float dy1 = y1 - y2;
        float dy2 = y3 - y2;
        float denominator = dx1 * dy2 - dx2 * dy1;
        float wu = (dx3 * dy2 - dx2 * dy3) / denominator;
        float wv = (dx1 * dy3 - dx3 * dy1) / denominator;
        return new su1(x1 - x0 + wu * x1, y1 - y0 + wu * y1, wu, x3 - x0 + wv * x3, y3 - y0 + wv * y3, wv, x0, y0, 1.0F);
    }
}
