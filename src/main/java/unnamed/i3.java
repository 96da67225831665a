package unnamed;

import com.google.zxing.ResultPoint;

/** An alignment pattern's centre: a and b are its x and y, c its estimated module size. */
public final class i3 extends ResultPoint {
    public final float a;
    public final float b;
    public final float c;

    public i3(float x, float y, float moduleSize) {
        super(x, y);
        this.a = x;
        this.b = y;
        this.c = moduleSize;
    }

    /** True when (x, y) lies within one module of this centre and the module sizes agree. */
    public boolean near(float moduleSize, float y, float x) {
        if (Math.abs(y - b) > moduleSize || Math.abs(x - a) > moduleSize) {
            return false;
        }
        float diff = Math.abs(moduleSize - c);
        return diff <= 1.0F || diff <= c;
    }

    /** This centre averaged with one more sighting. */
    public i3 combine(float y, float x, float moduleSize) {
        return new i3((this.a + x) / 2.0F, (this.b + y) / 2.0F, (this.c + moduleSize) / 2.0F);
    }
}
