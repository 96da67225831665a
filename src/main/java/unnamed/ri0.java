package unnamed;

import com.google.zxing.ResultPoint;

/** A finder pattern's centre: a and b are its x and y, c its estimated module size, d how many scan rows confirmed it. */
public final class ri0 extends ResultPoint {
    public final float a;
    public final float b;
    public final float c;
    public final int d;

    public ri0(float x, float y, float moduleSize, int count) {
        super(x, y);
        this.a = x;
        this.b = y;
        this.c = moduleSize;
        this.d = count;
    }

    /** True when (x, y) lies within one module of this centre and the module sizes agree. */
    public boolean near(float moduleSize, float y, float x) {
        if (Math.abs(y - b) > moduleSize || Math.abs(x - a) > moduleSize) {
            return false;
        }
        float diff = Math.abs(moduleSize - c);
        return diff <= 1.0F || diff <= c;
    }

    /** This centre averaged with one more sighting, weighted by the sightings so far. */
    public ri0 combine(float y, float x, float moduleSize) {
        int count = d + 1;
        return new ri0((d * this.a + x) / count, (d * this.b + y) / count, (d * this.c + moduleSize) / count, count);
    }
}
