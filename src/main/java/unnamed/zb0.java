package unnamed;

/** Dp helpers under their short name: a dp is a plain float here. */
public final class zb0 {
    private zb0() {
    }

    public static boolean c(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static String d(float dp) {
        return Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp";
    }

    public static boolean valueEquals(float a, float b) {
        return c(a, b);
    }

    public static String describe(float dp) {
        return d(dp);
    }
}
