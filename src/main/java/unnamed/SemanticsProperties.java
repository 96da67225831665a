/*
 * Static semantics keys, each created once when the class loads and named by the string it is
 * given. The class is abstract and has no instance state.
 */
package unnamed;

/** The semantics properties the program sets. */
public abstract class SemanticsProperties {
    public static final SemanticsPropertyKey n = new SemanticsPropertyKey("IsTraversalGroup");
    public static final SemanticsPropertyKey v = new SemanticsPropertyKey("HorizontalScrollAxisRange");
    public static final SemanticsPropertyKey w = new SemanticsPropertyKey("VerticalScrollAxisRange");
    public static final SemanticsPropertyKey PROGRESS_RANGE = new SemanticsPropertyKey("ProgressBarRangeInfo");
    public static final SemanticsPropertyKey SHAPE = new SemanticsPropertyKey("Shape");
}
