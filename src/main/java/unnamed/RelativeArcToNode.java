package unnamed;

/** An arc by a relative offset. */
public final class RelativeArcToNode extends PathNode {
    public float horizontalRadius, verticalRadius, rotation;
    public boolean largeArc, sweep;
    public float dx, dy;

    public RelativeArcToNode(int kind) {
        super(kind);
    }
}
