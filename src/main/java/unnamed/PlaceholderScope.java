package unnamed;

/** Places measured children inside a layout (see SubcomposeBase.place). */
public abstract class PlaceholderScope extends SubcomposeBase {
    public static void place(PlaceholderScope scope, Placeable placeable, int x, int y) {
        SubcomposeBase.place(scope, placeable, x, y);
    }
}
