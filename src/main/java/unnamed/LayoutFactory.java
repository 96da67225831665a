/*
 * Stateless singleton factory that creates a fresh LayoutElementNode on each call; equality is
 * identity and the hash is a fixed constant.
 */
package unnamed;

public final class LayoutFactory extends NodeFactory {

    public static final LayoutFactory INSTANCE = new LayoutFactory();

    @Override
    public ObservableNode createNode() {
        return new LayoutElementNode(0, null, 15);
    }

    @Override
    public boolean equals(Object other) {
        return other == this;
    }

    /**
     * There is no state to copy, so updating leaves the node as it is.
     */
    @Override
    public void updateNode(ObservableNode node) {
    }

    @Override
    public int hashCode() {
        return 1739042953;
    }
}
