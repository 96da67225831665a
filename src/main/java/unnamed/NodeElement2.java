/*
 * Modifier element that builds a ModifierNodeWrapper around the observer, plus a semantics config
 * that clears instead of merging and is filled in by the observer.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class NodeElement2 extends NodeFactory implements SemanticsOptionsElement {
    public Function1 observer;

    @Override
    public final SemanticsConfig createOptions() {
        SemanticsConfig config = new SemanticsConfig();
        config.merging = false;
        config.clearing = true;
        this.observer.invoke(config);
        return config;
    }

    @Override
    public final ObservableNode createNode() {
        return new ModifierNodeWrapper(false, true, this.observer);
    }

    /**
     * Equality goes by observer identity, so two elements holding different lambda instances
     * differ even if they behave alike; hashCode follows the same observer.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeElement2)) {
            return false;
        }
        NodeElement2 nodeElement2 = (NodeElement2) obj;
        return this.observer == nodeElement2.observer;
    }

    /**
     * Reuses an existing node by swapping in this element's observer rather than creating a new
     * node.
     */
    @Override
    public final void bindNode(ObservableNode observableNode) {
        ((ModifierNodeWrapper) observableNode).content = this.observer;
    }

    public final int hashCode() {
        return this.observer.hashCode();
    }
}
