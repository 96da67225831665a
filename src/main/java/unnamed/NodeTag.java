package unnamed;

/** A semantics tag value merged by keeping the first (SemanticsPropertyMapper kind 27). */
public final class NodeTag {
}
