package unnamed;

/** A smooth cubic curve by relative offsets. */
public final class RelativeReflectiveCurveToNode extends PathNode {
    public float dx1, dy1, dx2, dy2;

    public RelativeReflectiveCurveToNode(int kind) {
        super(kind);
    }
}
