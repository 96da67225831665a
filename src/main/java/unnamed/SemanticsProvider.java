package unnamed;

/** A chain node that adds properties to the semantics of its layout node. */
public interface SemanticsProvider {
    default boolean mergesDescendants() {
        return false;
    }

    void applySemantics(ResultCallback receiver);
}
