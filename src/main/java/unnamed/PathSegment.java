package unnamed;

/** A path node as the line commands name it. */
public abstract class PathSegment extends PathNode {
    public PathSegment(int kind) {
        super(kind);
    }
}
