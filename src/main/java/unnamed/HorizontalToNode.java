package unnamed;

/** A horizontal line to an absolute x. */
public final class HorizontalToNode extends PathNode {
    public float x;

    public HorizontalToNode(int kind) {
        super(kind);
    }
}
