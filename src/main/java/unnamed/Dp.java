package unnamed;

/** A length in dp, boxed; the static helpers compare plain float dps (see zb0). */
public final class Dp {
    public static final float Unspecified = Float.NaN;

    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    public static Dp box(float value) {
        return new Dp(value);
    }

    public static boolean areEqual(float a, float b) {
        return zb0.c(a, b);
    }

    public static boolean isEqual(float a, float b) {
        return zb0.c(a, b);
    }

    public static boolean equalsImpl(float a, float b) {
        return zb0.c(a, b);
    }

    /** The equality check its callers make of a dp against Unspecified. */
    public static boolean isUnspecified(float a, float b) {
        return zb0.c(a, b);
    }

    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }

    public static int compareToImpl(float a, float b) {
        return Float.compare(a, b);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Dp && zb0.c(value, ((Dp) other).value);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public final String toString() {
        return zb0.d(value);
    }
}
