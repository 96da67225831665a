/*
 * Reports focus info for an interop view. The view counts as focusable only while the node is
 * attached and the view has something focusable. A focus rectangle is added only when a focused
 * descendant exists.
 */
package unnamed;

import android.view.View;

public final class FocusableNode extends ObservableNode implements FocusInfoNode {
    @Override
    public final void addFocusInfo(StateListener info) {
        View view = ComposeUtils.getInteropView(this);
        info.setCanFocus(node.attached && ComposeUtils.getInteropView(this).hasFocusable());

        View focused = view.findFocus();
        if (focused != null) {
            info.setFocusRect(FocusGeometry.boundsOf(focused, view));
        }
    }
}
