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
}
