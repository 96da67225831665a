/*
 * Fills the accessibility node info for one layout node. The default delegate runs first, then the
 * node is hidden when the owner's semantics config says so, its parent is set to the nearest
 * qualifying ancestor or to -1 for the host, and traversal-before and traversal-after links are
 * added. The owner scope supplies the config, the semantics root and the views handler that
 * resolves traversal targets.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityDelegate extends AccessibilityHelper {

    public final Scope owner;
    public final Node layoutNode;
    public final Scope parentView;

    public AccessibilityDelegate(Scope owner, Node layoutNode, Scope parentView) {
        this.owner = owner;
        this.layoutNode = layoutNode;
        this.parentView = parentView;
    }

    @Override
    public final void onInitializeNodeInfo(View host, NodeInfoHolder info) {
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        // The default initialization runs first so that every setting below overwrites what it
        // wrote.
        defaultDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        Scope owner = this.owner;
        SemanticsConfig config = owner.semanticsConfig;
        if (config.isHidden()) {
            nodeInfo.setVisibleToUser(false);
        }

        // nearest ancestor whose semantics carry flag 8
        Node node = layoutNode;
        Node parent$ui;
        for (parent$ui = node.getParent(); ; parent$ui = parent$ui.getParent()) {
            if (parent$ui == null) {
                parent$ui = null;
                break;
            } else if (parent$ui.semantics.has(8)) {
                break;
            }
        }

        Integer id2;
        if (parent$ui != null) {
            id2 = parent$ui.nodeId;
        } else {
            id2 = null;
        }
        // no such ancestor, or the root itself, maps to the host view (-1)
        if (id2 != null) {
            int id3 = owner.getSemanticsOwner().getRootNode().id;
            if (id2 == id3) {
                id2 = -1;
            }
        } else {
            id2 = -1;
        }

        // The resolved id is also kept on the holder, and setParent makes it relative to
        // parentView.
        info.parentId = id2;
        Scope parentView = this.parentView;
        nodeInfo.setParent(parentView, id2);

        int i = node.nodeId;

        // indexOf gives this node id's position in the traversalBefore list, or -1 when it is
        // absent, and that position is the node id looked up next.
        int order = config.traversalBefore.indexOf(i);
        if (order != -1) {

            // A matching holder view is linked directly; otherwise the link goes to the virtual
            // node under parentView.
            RestartService holder = UiHelpers.findHolderByNodeId(owner.getAndroidViewsHandler$ui(), order);
            if (holder != null) {
                nodeInfo.setTraversalBefore(holder);
            } else {
                nodeInfo.setTraversalBefore(parentView, order);
            }
            owner.populateAccessibilityNode(i, nodeInfo, config.beforeAction);
        }
        // The traversal-after list goes through the same steps and reuses order.
        order = config.traversalAfter.indexOf(i);
        if (order != -1) {

            RestartService holder = UiHelpers.findHolderByNodeId(owner.getAndroidViewsHandler$ui(), order);
            if (holder != null) {
                nodeInfo.setTraversalAfter(holder);
            } else {
                nodeInfo.setTraversalAfter(parentView, order);
            }
            owner.populateAccessibilityNode(i, nodeInfo, config.afterAction);
        }
    }

}
