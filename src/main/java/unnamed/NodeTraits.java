package unnamed;

/** A semantics property value merged by keeping the first (SemanticsPropertyMapper's default kind). */
public final class NodeTraits {
}
