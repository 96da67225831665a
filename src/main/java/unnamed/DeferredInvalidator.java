/*
 * Keeps four node queues and a once-only flag for an owning Scope, and offers a static subtree
 * walk. scheduleInvalidate sets the flag and queues a StateTask that points back at this object
 * onto the scope's frame tasks, so further calls add nothing while the flag stays set.
 * visitSubtree walks nodes with an explicit NodeList stack instead of recursion. It descends child
 * links, fans out through ChainedModifier sub-chains, and abandons a start node as soon as a
 * provider's observers report that they handled the visitor.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Holds the owner's invalidation queues and posts a single deferred task
 * for them.
 */
public final class DeferredInvalidator {

    /**
     * Must be set before scheduleInvalidate runs, because that method reads the owner's
     * frameTasks.
     */
    public Scope owner;

    public NodeQueue layoutQueue;
    public NodeQueue measureQueue;
    public NodeQueue drawQueue;
    public NodeQueue placeQueue;
    /**
     * Set by the first scheduleInvalidate call and never cleared in this class, so it stops a
     * second task from being queued.
     */
    public boolean invalidated;

    /**
     * Walks the attached subtree below [node] with an explicit stack, handing
     * [visitor] to each ObserverProvider whose kind bit 0x20 is set. When a
     * provider returns true, the children of that chain are not visited.
     */
    public static void visitSubtree(ObservableNode node, ObserverEntry visitor) {
        // This only warns, and the walk still goes on for an unattached node.
        if (!node.node.attached) {
            Diagnostics.warn("visitSubtreeIf called on an unattached node");
        }
        // Holds the start nodes still to visit, so a deep tree uses no call-stack depth.
        NodeList stack = new NodeList(new ObservableNode[16]);
        ObservableNode root = node.node;
        ObservableNode firstChild = root.child;
        if (firstChild == null) {
            NodeUtils.push(stack, root);
        } else {
            stack.add(firstChild);
        }
        // Each pass takes the most recently added entry, which makes the walk depth-first, and an
        // empty stack ends it.
        outer:
        while (true) {
            int size = stack.size;
            if (size == 0) {
                return;
            }
            size--;
            ObservableNode start = (ObservableNode) stack.removeAt(size);
            // When the aggregate mask lacks the bit, the chain scan is skipped, but start still
            // reaches NodeUtils.push at the end of the pass.
            if ((start.aggregateChildKindSet & 0x20) != 0) {
                // Follows child links from start and stops at the first node that is no longer
                // attached.
                for (ObservableNode next = start; next != null && next.attached; next = next.child) {
                    if ((next.kindSet & 0x20) != 0) {
                        ObservableNode next2 = next;
                        NodeList iterator = null;
                        while (next2 != null) {
                            if (next2 instanceof ObserverProvider) {
                                // A true result jumps to the next stack entry without reaching
                                // NodeUtils.push for this start node.
                                if (((ObserverProvider) next2).observers().dispatch(visitor)) {
                                    continue outer;
                                }
                            } else if ((next2.kindSet & 0x20) != 0 && next2 instanceof ChainedModifier) {
                                ObservableNode chain = ((ChainedModifier) next2).firstChild;
                                int nodeCount2 = 0;
                                for (; chain != null; chain = chain.child) {
                                    if ((chain.kindSet & 0x20) != 0) {
                                        // The first matching sub-node is followed directly, with
                                        // no allocation. From the second match on, the held next2
                                        // and each further match move into iterator. For example,
                                        // matches A, B and C leave iterator holding A, B, C and
                                        // next2 null.
                                        if (++nodeCount2 == 1) {
                                            next2 = chain;
                                        } else {
                                            if (iterator == null) {
                                                iterator = new NodeList(new ObservableNode[16]);
                                            }
                                            if (next2 != null) {
                                                iterator.add(next2);
                                                next2 = null;
                                            }
                                            iterator.add(chain);
                                        }
                                    }
                                }
                                // With exactly one match, next2 already holds it, so the loop goes
                                // on without popping.
                                if (nodeCount2 == 1) {
                                    continue;
                                }
                            }
                            // Otherwise the next sub-node comes from iterator, which is still null
                            // if no second match was seen.
                            next2 = NodeUtils.pop(iterator);
                        }
                    }
                }
            }
            NodeUtils.push(stack, start);
        }
    }

    /** Adds one StateTask to the owner's task list the first time it is called. */
    public final void scheduleInvalidate() {
        // Later calls return at once while invalidated stays true.
        if (!invalidated) {
            invalidated = true;
            Scope scope = this.owner;
            StateTask task = new StateTask((byte) 23);
            task.state = this;
            // Orders the store of task.state before the task is added to the shared list, so a
            // reader on another thread sees the task together with its state.
            VarHandle.storeStoreFence();
            NodeQueue tasks = scope.frameTasks;
            if (!tasks.contains(task)) {
                tasks.add(task);
            }
        }
    }
}
