package unnamed;

/** A path node as the horizontal commands name it. */
public abstract class PathCommand extends PathNode {
    public PathCommand(int kind) {
        super(kind);
    }
}
