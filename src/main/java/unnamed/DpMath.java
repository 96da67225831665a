package unnamed;

/** Comparisons of dp values. */
public abstract class DpMath {
    /** Equal as Float.compare sees it (NaN equals NaN, 0 differs from -0). */
    public static boolean equal(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
