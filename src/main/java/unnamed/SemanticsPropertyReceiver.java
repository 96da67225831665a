package unnamed;

/** Takes a node's semantics properties. */
public interface SemanticsPropertyReceiver {
    void set(SemanticsPropertyKey key, Object value);
}
