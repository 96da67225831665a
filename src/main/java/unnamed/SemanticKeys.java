package unnamed;

/** Semantics keys the accessibility actions read (CommonUtils.addPageActions): a node's role, and whether it is disabled. */
public final class SemanticKeys {
    public static final SemanticsPropertyKey ROLE = new SemanticsPropertyKey("Role");
    public static final SemanticsPropertyKey DISABLED = new SemanticsPropertyKey("Disabled");
}
