package unnamed;

/** A vector of chain nodes, used as a stack when walking the chain. */
public final class NodeList extends ObjectVector {
    public NodeList(Object[] content) {
        super(content);
    }
}
