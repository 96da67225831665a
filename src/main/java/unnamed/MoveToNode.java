package unnamed;

/** A move to an absolute point. */
public final class MoveToNode extends PathNode {
    public float x, y;

    public MoveToNode(int kind) {
        super(kind);
    }
}
