package unnamed;

/** A modifier node that gives its node semantics properties (the same as SemanticsProvider). */
public interface SemanticsModifierNode extends SemanticsProvider {
}
