package unnamed;

/** A chain node that delegates to a chain of its own, starting at firstChild. */
public class ChainedModifier extends ObservableNode {
    public ObservableNode firstChild;
}
