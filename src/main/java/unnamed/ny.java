package unnamed;

/** A color held as an object: a is its packed value. */
public final class ny {
    public final long a;

    public ny(long a) {
        this.a = a;
    }

    public static ny a(long color) {
        return new ny(color);
    }

    /** The color with the given alpha. */
    public static long c(float alpha, long color) {
        return ColorValue.withAlpha(alpha, color);
    }
}
