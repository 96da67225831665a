package unnamed;

/** A smooth quadratic curve by a relative offset. */
public final class RelativeReflectiveQuadToNode extends PathNode {
    public float dx, dy;

    public RelativeReflectiveQuadToNode(int kind) {
        super(kind);
    }
}
