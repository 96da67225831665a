package unnamed;

/** A node's semantics role, merged by keeping the first (SemanticsPropertyMapper kind 23). */
public final class NodeRole {
    public int value;
}
