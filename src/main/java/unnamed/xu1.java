package unnamed;

/** The scope the offset and copy lambdas place children in (see SubcomposeBase.place). */
public abstract class xu1 extends SubcomposeBase {
    /** Places relative to the layout direction; the program lays out left to right only. */
    public static void i(xu1 scope, SizeConstraintNode placeable, int x, int y) {
        SubcomposeBase.place(scope, placeable, x, y);
    }

    public static void k(xu1 scope, SizeConstraintNode placeable, int x, int y) {
        SubcomposeBase.place(scope, placeable, x, y);
    }
}
