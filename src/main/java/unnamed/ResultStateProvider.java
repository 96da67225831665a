package unnamed;

import android.os.Bundle;

/**
 * Saves the activity's result registry under "android:support:activity-result".
 */
public final class ResultStateProvider implements SavedStateProvider {
    public final byte kind;
    /**
     * Must be set before saveState runs, since saveState reads its resultRegistry.
     */
    public BaseActivity activity;

    public ResultStateProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Bundle saveState() {
        // A fresh Bundle is handed over, so the registry only ever writes into an empty one.
        Bundle out = new Bundle();
        activity.resultRegistry.saveState(out);
        return out;
    }
}
