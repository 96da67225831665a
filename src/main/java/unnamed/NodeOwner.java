/*
 * Anything that can hand back the TreeNode it is tied to.
 */
package unnamed;

public interface NodeOwner {
    TreeNode getNode();
}
