package unnamed;

/** A cubic curve by relative offsets. */
public final class RelativeCurveToNode extends PathNode {
    public float dx1, dy1, dx2, dy2, dx3, dy3;

    public RelativeCurveToNode(int kind) {
        super(kind);
    }
}
