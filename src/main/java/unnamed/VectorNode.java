package unnamed;

/** A node of a vector image's tree: a group of nodes (ItemList2) or a path. */
public abstract class VectorNode {
}
