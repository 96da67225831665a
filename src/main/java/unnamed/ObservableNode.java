package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * A node of a modifier chain: it links to the next node inward (child) and outward (parent),
 * carries the kinds it and the nodes inside it handle, and is told when it is attached and
 * detached. node is the chain's head as the callers see it: this node itself.
 */
public abstract class ObservableNode {
    public final ObservableNode node = this;
    public ObservableNode parent;
    public ObservableNode child;
    public ObservableNode next;
    public int kindSet;
    public int aggregateChildKindSet;
    public boolean attached;
    private CoroutineScope scope;

    /** A scope that lives while the node is attached; cancelled on detach. */
    public final CoroutineScope getCoroutineScope() {
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate());
        }
        return scope;
    }

    public final CoroutineScope getScope() {
        return getCoroutineScope();
    }

    public final void attach() {
        attached = true;
        onAttach();
    }

    public final void detach() {
        onDetach();
        attached = false;
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
            scope = null;
        }
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onReset() {
    }

    /*
     * Hooks a node overrides to drop what it cached for its layout (DrawingNode rebuilds its draw
     * cache, PointerInputNode cancels its pointer job). The node tree calls none of them yet.
     */
    public void onDetachNode() {
    }

    public void onLayoutChange() {
    }

    public void onRemove() {
    }
}
