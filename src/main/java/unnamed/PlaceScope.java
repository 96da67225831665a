package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The scope offset and shift nodes place their child in (StateContinuation 5, 24, 25). A
 * PlaceholderScope too, so a scope made as this one serves both. The program lays out left to
 * right only, so relative placing is plain placing.
 */
public abstract class PlaceScope extends PlaceholderScope {
    /** Places the child at x, y (its centring offset added) with the given layer block. */
    public static void placeWithLayerAt(PlaceScope scope, SizeConstraintNode placeable, int x, int y, Function1 layerBlock, int mask) {
        long offset = placeable.offset;
        placeable.layout((long) (x + (int) (offset >> 32)) << 32 | ((y + (int) offset) & 0xFFFFFFFFL), 0.0F, layerBlock);
    }

    public static void placeRelativeAt(PlaceScope scope, SizeConstraintNode placeable, int x, int y) {
        SubcomposeBase.place(scope, placeable, x, y);
    }

    public static void placeRelative(PlaceScope scope, SizeConstraintNode placeable, int x, int y) {
        SubcomposeBase.place(scope, placeable, x, y);
    }

    /** value in dp, rounded to whole pixels at the scope's density. */
    public abstract int roundToPx(float value);
}
