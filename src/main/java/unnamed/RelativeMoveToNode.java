package unnamed;

/** A move by a relative offset. */
public final class RelativeMoveToNode extends PathNode {
    public float dx, dy;

    public RelativeMoveToNode(int kind) {
        super(kind);
    }
}
