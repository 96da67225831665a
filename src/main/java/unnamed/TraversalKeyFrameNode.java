/*
 * The rate is pushed during draw: onAttach raises needsUpdate, and the next draw writes the rate
 * to this node's layer, up the parent chain and into child layout nodes before drawing content. On
 * detach, the rate of the nearest ancestor node of this type is pushed instead, or 0 if there is
 * none.
 */
package unnamed;

/**
 * Stores a traversal key frame rate and propagates it to the layers of the surrounding nodes.
 */
public final class TraversalKeyFrameNode extends ModifierNode implements TraversalKeyed, DrawHook {
    public boolean needsUpdate;
    public float frameRate;

    @Override
    public final void draw(DrawingScope contentDrawScope) {
        // Only the first draw after needsUpdate is raised propagates the rate; content is drawn on
        // every call.
        if (this.needsUpdate) {
            CoordinatorNode node = this.coordinator;
            if (node != null) {
                Layer layer = node.layer;
                if (layer != null) {
                    // The layer must be a FrameRateLayer, or the cast throws ClassCastException.
                    FrameRateLayer nodeCoordinator = (FrameRateLayer) layer;
                    nodeCoordinator.frameRate = this.frameRate;
                }
            }
            propagateFrameRate(node != null ? node.parent : null, this.frameRate);
            this.needsUpdate = false;
        }
        contentDrawScope.drawContent();
    }

    @Override
    public final void onAttach() {
        this.needsUpdate = true;
    }

    @Override
    public final Object traverseKey() {
        return "TRAVERSAL_NODE_KEY_FRAME_RATE_MODIFIER_NODE";
    }

    public final void propagateFrameRate(CoordinatorNode parentNode, float frameRate) {
        CoordinatorNode node = parentNode;
        while (node != null) {
            if (node != null) {
                Layer layer = node.layer;
                if (layer != null) {
                    FrameRateLayer nodeCoordinator = (FrameRateLayer) layer;
                    float originRate = nodeCoordinator.frameRate;
                    // A layer with its own non-zero rate stops the upward walk. For example, a
                    // parent set to 120 keeps it, while a parent at 0 takes 60 and is marked as
                    // inherited.
                    if (originRate != 0.0f && !nodeCoordinator.frameRateFromParent) {
                        return;
                    }
                    nodeCoordinator.frameRate = frameRate;
                    // Pushing 0 clears the inherited mark, so the layer counts as unset again.
                    nodeCoordinator.frameRateFromParent = frameRate != 0.0f;
                }
            }
            node = node.parent;
        }
        // With no parent, the children are taken from this node's own coordinator.
        if (parentNode == null) {
            parentNode = this.coordinator;
        }
        if (parentNode != null) {
            TreeNode layoutNode = parentNode.layoutNode;
            if (layoutNode != null) {
                NodeList childRanges = (NodeList) layoutNode.children();
                int count = childRanges.content.size;
                for (int i = 0; i < count; i++) {
                    TreeNode child = (TreeNode) childRanges.get(i);
                    CoordinatorNode node2 = (CoordinatorNode) child.chain.head;
                    propagateFrameRate(node2, frameRate);
                }
            }
        }
    }

    @Override
    public final void onDetach() {
        TraversalKeyFrameNode inheritFrom = (TraversalKeyFrameNode) WeakRef2.nearestAncestor(this);
        CoordinatorNode node = null;
        if (inheritFrom != null) {
            CoordinatorNode current = this.coordinator;
            if (current != null) {
                node = current.parent;
            }
            // If an ancestor exists, its rate replaces this node's rate from the parent upward;
            // otherwise 0 resets the inherited rates.
            propagateFrameRate(node, inheritFrom.frameRate);
            return;
        }
        CoordinatorNode current2 = this.coordinator;
        if (current2 != null) {
            node = current2.parent;
        }
        propagateFrameRate(node, 0.0f);
    }

}
