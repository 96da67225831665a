package unnamed;

/** A vertical line to an absolute y. */
public final class VerticalToNode extends PathNode {
    public float y;

    public VerticalToNode(int kind) {
        super(kind);
    }
}
