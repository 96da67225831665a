package unnamed;

/** A node that a traversal of the tree finds by its key. */
public interface TraversalKeyed {
    Object traverseKey();
}
