/*
 * A static entry that passes a node's draw invalidation straight to
 * NodeInvalidation.invalidateDraw.
 */
package unnamed;

/** Forwards to NodeInvalidation. */
public final class FragmentLookupTable {
    public static void invalidateDraw(ObservableNode node) {
        NodeInvalidation.invalidateDraw(node);
    }
}
