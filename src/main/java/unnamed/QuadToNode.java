package unnamed;

/** A quadratic curve to an absolute point. */
public final class QuadToNode extends PathNode {
    public float x1, y1, x2, y2;

    public QuadToNode(int kind) {
        super(kind);
    }
}
