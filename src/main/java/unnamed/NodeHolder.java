/*
 * Owns one tree node in a public field and returns it as its NodeOwner.
 */
package unnamed;

public final class NodeHolder implements NodeOwner {
    public TreeNode node;

    @Override
    public final TreeNode getNode() {
        return this.node;
    }
}
