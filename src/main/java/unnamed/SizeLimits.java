package unnamed;

/** Packed Constraints (see Constraints) built from a minimum width and height, with no maximum. */
public final class SizeLimits {
    /** Bits 1 and 2 of mask leave minWidth and minHeight at their default, 0. */
    public static long create(int minWidth, int minHeight, int mask) {
        if ((mask & 1) != 0) {
            minWidth = 0;
        }
        if ((mask & 2) != 0) {
            minHeight = 0;
        }
        return Constraints.of(minWidth, Constraints.INFINITY, minHeight, Constraints.INFINITY);
    }
}
