package unnamed;

/** The layout node's companion, named where a node is emitted. */
public final class UiNodes {
    public static final UiNodes Companion = new UiNodes();
}
