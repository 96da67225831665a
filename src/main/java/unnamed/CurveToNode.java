package unnamed;

/** A cubic curve to an absolute point. */
public final class CurveToNode extends PathNode {
    public float x1, y1, x2, y2, x3, y3;

    public CurveToNode(int kind) {
        super(kind);
    }
}
