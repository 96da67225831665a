package unnamed;

/**
 * A node of a modifier chain: child is the next node inward, parent the next outward; node is
 * the chain's head as the callers see it: this node itself.
 */
public abstract class ModifierNode {
    public final ModifierNode node = this;
    public ModifierNode parent;
    public ModifierNode child;
    public int kindSet;
    public int aggregateChildKindSet;
    public boolean isAttached;

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onReset() {
    }
}
