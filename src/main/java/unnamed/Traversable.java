package unnamed;

/** A node found by a walk of the tree by its payload. */
public interface Traversable {
    Object getPayload();
}
