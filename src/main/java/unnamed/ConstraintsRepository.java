package unnamed;

/** Steps on packed constraints (see Constraints). */
public final class ConstraintsRepository {
    private ConstraintsRepository() {
    }

    /**
     * The constraints grown (or, for a negative amount, shrunk) by horizontal and vertical pixels,
     * never below zero; an unbounded maximum stays unbounded. Bits of mask leave an amount at its
     * default of 0: 1 horizontal, 2 vertical.
     */
    public static long offset(int horizontal, int vertical, int mask, long constraints) {
        if ((mask & 1) != 0) {
            horizontal = 0;
        }
        if ((mask & 2) != 0) {
            vertical = 0;
        }
        return Constraints.of(Math.max(0, Constraints.minWidth(constraints) + horizontal),
                grow(Constraints.maxWidth(constraints), horizontal),
                Math.max(0, Constraints.minHeight(constraints) + vertical),
                grow(Constraints.maxHeight(constraints), vertical));
    }

    private static int grow(int max, int amount) {
        return max == Constraints.INFINITY ? max : Math.max(0, max + amount);
    }
}
