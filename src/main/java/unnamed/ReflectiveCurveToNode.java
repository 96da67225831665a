package unnamed;

/** A smooth cubic curve to an absolute point. */
public final class ReflectiveCurveToNode extends PathNode {
    public float x1, y1, x2, y2;

    public ReflectiveCurveToNode(int kind) {
        super(kind);
    }
}
