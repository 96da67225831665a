package unnamed;

/** A measured child with its size; its parent places it (see PlaceholderScope.place). */
public abstract class Placeable extends SizeConstraintNode {
    /** What the child tells its parent's layout about itself (ChildParentData); null for nothing. */
    public Object parentData() {
        return null;
    }

    /** Once measured, the child's width is both its smallest and its largest width. */
    public int measureWidth(IntrinsicSize size) {
        return width;
    }
}
