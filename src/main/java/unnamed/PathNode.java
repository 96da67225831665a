package unnamed;

/** One command of a vector path; kind tells the command's sort. */
public abstract class PathNode {
    public final int kind;

    public PathNode(int kind) {
        this.kind = kind;
    }
}
