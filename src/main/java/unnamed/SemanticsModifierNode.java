package unnamed;

/** A modifier node that gives its node semantics properties. */
public interface SemanticsModifierNode {
    void applySemantics(SemanticsPropertyReceiver receiver);
}
