/*
 * Four static semantics keys, one per paging direction, each created once when the class loads and
 * shared by every reader.
 */
package unnamed;

/** The paging accessibility actions' semantics keys (CommonUtils.addPageActions). */
public final class SemanticActionKeys {
    public static final SemanticsPropertyKey PAGE_UP = new SemanticsPropertyKey("PageUp");
    public static final SemanticsPropertyKey PAGE_DOWN = new SemanticsPropertyKey("PageDown");
    public static final SemanticsPropertyKey PAGE_LEFT = new SemanticsPropertyKey("PageLeft");
    public static final SemanticsPropertyKey PAGE_RIGHT = new SemanticsPropertyKey("PageRight");
}
