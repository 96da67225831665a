package unnamed;

import android.os.Bundle;

/**
 * Once the activity's context is there, restores its result registry from saved state.
 */
public final class ContextListener {
    public BaseActivity activity;

    public final void onContextAvailable(BaseActivity context) {
        Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result");
        if (state != null) {
            activity.resultRegistry.restoreState(state);
        }
    }
}
