package unnamed;

/**
 * The layout node's companion, as a composable names it before it emits a node (ContentLambda);
 * the node itself is Node, and the companion is NodeFactory's.
 */
public final class UiNode {
    public static final Object companion = NodeFactory.companion;

    private UiNode() {
    }
}
