package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * The view group that holds the Android views embedded in the UI tree, with the maps from each
 * node to its holder and back.
 */
public final class ViewHolderHost extends ViewGroup {
    private final HashMap<Node, EmbeddedViewHolder> layoutNodeToHolder = new HashMap<>();
    private final HashMap<EmbeddedViewHolder, Node> holderToLayoutNode = new HashMap<>();

    public ViewHolderHost(Context context) {
        super(context);
    }

    public final HashMap<Node, EmbeddedViewHolder> getLayoutNodeToHolder() {
        return layoutNodeToHolder;
    }

    public final HashMap<EmbeddedViewHolder, Node> getHolderToLayoutNode() {
        return holderToLayoutNode;
    }

    // The holders are laid out where their nodes are placed, not by this group.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
