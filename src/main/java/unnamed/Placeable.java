package unnamed;

/** A measured child with its size; its parent places it (see PlaceholderScope.place). */
public abstract class Placeable extends SizeConstraintNode {
}
