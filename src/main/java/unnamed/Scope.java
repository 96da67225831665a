package unnamed;

import android.content.Context;

/**
 * The owner view: the view that hosts the UI tree, as the tree's nodes, semantics and deferred
 * invalidation reach it. ComposeHostView is the one; it hands itself where a Scope is taken.
 */
public abstract class Scope extends HostView {
    // The semantics of the whole tree, read by the accessibility delegate.
    public final SemanticsConfig semanticsConfig = new SemanticsConfig();
    // Tasks queued for the next frame (DeferredInvalidator queues its StateTask here).
    public final NodeQueue frameTasks = new NodeQueue();

    private ViewHolderHost androidViewsHandler;

    public Scope(Context context) {
        super(context);
    }

    /** The view group that holds the Android views embedded in the tree, made on first use. */
    public final ViewHolderHost getAndroidViewsHandler$ui() {
        if (androidViewsHandler == null) {
            androidViewsHandler = new ViewHolderHost(getContext());
        }
        return androidViewsHandler;
    }

    public final float toPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
