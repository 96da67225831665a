/*
 * Keeps a Node tree in step with composition under the given host. Nodes join only bottom-up, each
 * getting its parent and the host before entering the current node's children; removes and moves
 * edit that child list, and each finished batch asks the host to lay out and redraw.
 */
package unnamed;

import androidx.compose.runtime.AbstractApplier;

/**
 * Applies a composition's changes to a tree of Nodes under the host view's root.
 */
public final class NodeApplier extends AbstractApplier<Node> {
    public final ComposeHostView host;

    public NodeApplier(Node root, ComposeHostView host) {
        super(root);
        this.host = host;
    }

    /**
     * Left empty, so the tree is built only through insertBottomUp.
     */
    @Override
    public final void insertTopDown(int index, Node instance) {
    }

    @Override
    public final void insertBottomUp(int index, Node instance) {
        Node parent = getCurrent();
        instance.parent = parent;
        instance.attach(host);
        parent.children.add(index, instance);
    }

    @Override
    public final void remove(int index, int count) {
        Node parent = getCurrent();
        for (int i = 0; i < count; i++) {
            // The index stays fixed because later children slide down after each removal.
            parent.children.remove(index).parent = null;
        }
    }

    @Override
    public final void move(int from, int to, int count) {
        Node parent = getCurrent();
        // Moving forward, taking the block out first shifts the target left by count: [a,b,c,d]
        // with from 0, to 3, count 2 gives dest 1 and ends as [c,a,b,d].
        int dest = from > to ? to : to - count;
        for (int i = 0; i < count; i++) {
            Node node = parent.children.remove(from > to ? from + i : from);
            parent.children.add(from > to ? dest + i : dest + count - 1, node);
        }
    }

    @Override
    protected final void onClear() {
        getRoot().children.clear();
    }

    @Override
    public final void onEndChanges() {
        host.requestLayout();
        host.invalidate();
    }
}
