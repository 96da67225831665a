package unnamed;

/**
 * A node of the semantics tree: the layout node it describes and its id, which breaks ties
 * when semantics nodes are sorted.
 */
public final class SlotKey {
    public final Node node;
    public final int sequence;

    public SlotKey(Node node, int sequence) {
        this.node = node;
        this.sequence = sequence;
    }
}
