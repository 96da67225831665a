/*
 * Iterates a ChainList, starting at its start node, and keeps working when nodes are removed
 * during iteration. When the current node is removed, onNodeRemoved moves the cursor back to the
 * previous node, or to the list start if there is none, so the next call to next() returns the
 * node after the removed one.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeBase implements Iterator {

    /**
     * While true, the next call to next() returns the list's start node and not the node after
     * current.
     */
    public boolean fromSentinel;

    public ChainList sentinel;
    public ChainNode current;

    @Override
    public final void onNodeRemoved(final ChainNode node) {
        if (node == this.current) {
            this.current = this.current.previous;
            // Removing the first node leaves no previous node, so iteration restarts from the list
            // start.
            this.fromSentinel = (this.current == null);
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.fromSentinel) {
            if (this.sentinel.start == null) { return false; }
        } else if (this.current == null || this.current.next == null) {
            return false;
        }

        return true;
    }

    @Override
    public final Object next() {
        Object nextNode;
        if (this.fromSentinel) {
            this.fromSentinel = false;
            this.current = this.sentinel.start;
            nextNode = this.current;
        } else {
            ChainNode node = this.current;
            ChainNode following;

            if (node != null) {
                following = node.next;
            } else {
                following = null;
            }

            this.current = following;
            nextNode = following;
        }

        return nextNode;
    }
}
