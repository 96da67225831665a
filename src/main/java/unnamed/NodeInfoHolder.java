package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Wraps the platform's node info; info and nodeInfo are the same object. */
public final class NodeInfoHolder {
    public final AccessibilityNodeInfo info;
    public final AccessibilityNodeInfo nodeInfo;
    public int parentId = -1;

    public NodeInfoHolder(AccessibilityNodeInfo info) {
        this.info = info;
        this.nodeInfo = info;
    }

    /** Adds an accessibility action under its id and label (CommonUtils.addPageActions). */
    public final void add(PlatformAction action) {
        info.addAction(new AccessibilityNodeInfo.AccessibilityAction(action.id, action.label));
    }
}
