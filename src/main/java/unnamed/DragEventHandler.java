/*
 * Dispatches platform drag events into a node tree rooted at target. Actions 1 and 4 run a
 * Traverser over the tree, while the other handled actions go straight to the root node. After
 * action 1, every node held in listeners gets propagateLast, and action 4 empties listeners.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

import java.lang.invoke.VarHandle;

public final class DragEventHandler implements View.OnDragListener, DragTarget {
    public ListenerSet listeners;
    public TraversalDispatcher seed;
    public TreeNode target;

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        ListenerSet listenerSet = this.listeners;
        TreeNode treeNode = this.target;
        // The wrapper is built for every event, but only actions 2 and 4 pass it on.
        DragEventWrapper dragEventWrapper = new DragEventWrapper((byte) 10);
        dragEventWrapper.dragEvent = dragEvent;
        VarHandle.storeStoreFence();
        switch (dragEvent.getAction()) {
            case 1: {
                Flag flag = new Flag();
                Traverser traverser = new Traverser((byte) 21);
                traverser.value = flag;
                VarHandle.storeStoreFence();
                // The root is visited first, and its descendants are traversed only when that
                // visit asks to continue.
                if (traverser.traverse(treeNode) == TraversalResult.ContinueTraversal) {
                    Traversals.traverse(treeNode, traverser);
                }
                // The flag, as the traversal left it, is the value returned to the platform for
                // this event.
                boolean z = flag.enabled;
                MutableSetIterator iterator = new MutableSetIterator(listenerSet);
                // Every node held in listeners is notified after the traversal, whatever the flag
                // ended as.
                while (iterator.hasNext()) {
                    ((TreeNode) iterator.next()).propagateLast();
                }
                return z;
            }
            case 2:
                treeNode.attachChild(dragEventWrapper);
                return false;
            case 3:
                return treeNode.isFirst();
            case 4: {
                Traverser traverser2 = new Traverser((byte) 20);
                traverser2.value = dragEventWrapper;
                VarHandle.storeStoreFence();
                if (traverser2.traverse(treeNode) == TraversalResult.ContinueTraversal) {
                    Traversals.traverse(treeNode, traverser2);
                }
                // Clearing after the final traversal leaves listeners empty for the next drag.
                listenerSet.clear();
                return false;
            }
            case 5:
                treeNode.propagateFirst();
                return false;
            case 6:
                treeNode.detachChildren();
                return false;
            default:
                return false;
        }
    }
}
