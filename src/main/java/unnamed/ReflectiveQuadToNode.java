package unnamed;

/** A smooth quadratic curve to an absolute point. */
public final class ReflectiveQuadToNode extends PathNode {
    public float x, y;

    public ReflectiveQuadToNode(int kind) {
        super(kind);
    }
}
