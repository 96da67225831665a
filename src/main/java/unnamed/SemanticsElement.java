package unnamed;

/**
 * A semantics modifier (kind 17): whether it merges its descendants and the block describing the node. Node keeps it in
 * the chain; this UI layer builds no accessibility tree from it.
 */
public final class SemanticsElement extends ModifierElement {
    public boolean merge;
    public kotlin.jvm.functions.Function1 block;

    public SemanticsElement() {
        super(17, 0.0F);
    }
}
