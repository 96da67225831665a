package unnamed;

/** An arc to an absolute point. */
public final class ArcToNode extends PathNode {
    public float horizontalRadius, verticalRadius, rotation;
    public boolean largeArc, sweep;
    public float x, y;

    public ArcToNode(int kind) {
        super(kind);
    }
}
