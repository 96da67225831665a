/*
 * Reacts to one activity's lifecycle events according to kind and ignores every other event.
 */
package unnamed;

import android.view.View;

/**
 * Kind 0 cancels pending input on stop; kind 1 lets go of the context on destroy.
 */
public final class ActivityObserver implements ResultListener {
    public final byte kind;
    public BaseActivity activity;

    public ActivityObserver(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(LifecycleOwner owner, LifecycleEvent event) {
        if (kind == 0) {
            if (event == LifecycleEvent.ON_STOP) {
                // Either the window or its decor view may be absent, so each is checked before
                // pending input is cancelled.
                View decor = activity.getWindow() != null ? activity.getWindow().peekDecorView() : null;
                if (decor != null) {
                    decor.cancelPendingInputEvents();
                }
            }
        } else if (event == LifecycleEvent.ON_DESTROY) {
            // Every kind other than 0 takes this branch.
            activity.contextAwareHelper.clearAvailableContext();
        }
    }
}
