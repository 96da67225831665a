package unnamed;

/** A vertical line by a relative dy. */
public final class RelativeVerticalToNode extends PathNode {
    public float dy;

    public RelativeVerticalToNode(int kind) {
        super(kind);
    }
}
