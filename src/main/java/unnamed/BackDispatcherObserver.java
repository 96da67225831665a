/*
 * Lifecycle listener that waits for the ON_CREATE event and then passes the activity's
 * OnBackInvokedDispatcher to the stored callback through attachDispatcher. It ignores every other
 * event.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public final class BackDispatcherObserver implements ResultListener {

    public BaseActivity activity;
    public DataSource callback;

    @Override
    public final void onResult(LifecycleOwner source, LifecycleEvent stage) {
        DataSource dataSource = this.callback;
        Activity activity = this.activity;
        if (stage == LifecycleEvent.ON_CREATE) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
            // Calling getClass on a null dispatcher throws NullPointerException here, before
            // attachDispatcher can receive a null.
            onBackInvokedDispatcher.getClass();
            dataSource.attachDispatcher(onBackInvokedDispatcher);
        }
    }
}
