package unnamed;

/** An iterator over a ChainList that is told when an entry is removed under it. */
public abstract class NodeBase {
    public abstract void onNodeRemoved(ChainNode node);
}
