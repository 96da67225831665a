package unnamed;

/** The node LayoutFactory builds: a plain layout node of the modifier chain; it adds nothing to ObservableNode. */
public final class LayoutElementNode extends ObservableNode {
    public LayoutElementNode(int flags, Object block, int defaults) {
    }
}
