package unnamed;

/** Constraints helpers as the padding and rotation layouts call them (ActionFunction 0, 1 and 19). */
public final class LayoutLimitsUtil {
    private LayoutLimitsUtil() {
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.of(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** The constraints grown by horizontal and vertical pixels (shrunk when negative); no limit stays no limit, none goes below 0. */
    public static long offset(long constraints, int horizontal, int vertical) {
        return Constraints.of(Math.max(0, Constraints.minWidth(constraints) + horizontal), grow(Constraints.maxWidth(constraints), horizontal),
                Math.max(0, Constraints.minHeight(constraints) + vertical), grow(Constraints.maxHeight(constraints), vertical));
    }

    private static int grow(int max, int by) {
        return max == Constraints.INFINITY ? max : Math.max(0, max + by);
    }
}
