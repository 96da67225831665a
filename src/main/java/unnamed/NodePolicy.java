package unnamed;

/**
 * Measures a node's children within the given constraints, places them (their x and y), and
 * returns the node's size packed as width << 32 | height.
 */
public interface NodePolicy {
    long measure(Node node, int minWidth, int maxWidth, int minHeight, int maxHeight);
}
