/*
 * Box measure policies and an empty box. TOP_START is one shared policy that measures children
 * with zero minimum size.
 */
package unnamed;

public final class Boxes {
    public static final BoxPolicy TOP_START = new BoxPolicy(CacheKeys.TOP_START, false);

    public static BoxPolicy policy(BoxAlignment alignment, boolean propagateMin) {
        return new BoxPolicy(alignment, propagateMin);
    }

    /** An empty box the size its modifier gives. */
    public static void box(Chainable modifier, androidx.compose.runtime.Composer composer, int flags) {
        // A null policy with empty content leaves the size to the modifier.
        Node.layout(composer, null, modifier, () -> {
        });
    }
}
