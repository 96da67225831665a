package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * An element of a modifier chain that makes a chain node and updates it when the element
 * changes. The kinds name these create/createNode and update/updateNode/bindNode. Node measures
 * and draws only the ModifierElement kinds, so it passes these by.
 */
public abstract class NodeFactory implements Chainable {
    public static final Object companion = new Object();

    @Override
    public final Object apply(Function2 function2, Object obj) {
        return function2.invoke(obj, this);
    }

    @Override
    public final boolean accepts(Function1 callback) {
        return (Boolean) callback.invoke(this);
    }

    public Object create() {
        return createNode();
    }

    public ObservableNode createNode() {
        return null;
    }

    public void update(ObservableNode node) {
    }

    public void update(ModifierNode node) {
    }

    public void updateNode(ObservableNode node) {
        update(node);
    }

    public void bindNode(ObservableNode node) {
        update(node);
    }
}
