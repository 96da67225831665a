package unnamed;

/**
 * Marks a chain node's shape or drawing as changed. The host view draws the whole tree again on its
 * next frame, so there is nothing to record here.
 */
public final class NodeInvalidation {
    public static void invalidateShape(ObservableNode node) {
    }

    public static void invalidateDraw(ObservableNode node) {
    }
}
