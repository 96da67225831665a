package unnamed;

import android.view.ViewConfiguration;

/**
 * The host view's touch settings.
 */
public final class ViewSettings {
    public final long longPressTimeout() {
        return ViewConfiguration.getLongPressTimeout();
    }
}
