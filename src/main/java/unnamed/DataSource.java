package unnamed;

import android.window.OnBackInvokedDispatcher;

/**
 * The activity's back dispatcher: runnable runs when no callback takes a back press; from
 * Android 13 the window's OnBackInvokedDispatcher it is attached to is kept here.
 */
public final class DataSource {
    public final Runnable runnable;
    public OnBackInvokedDispatcher invokedDispatcher;

    public DataSource(Runnable runnable) {
        this.runnable = runnable;
    }

    public final void attachDispatcher(OnBackInvokedDispatcher dispatcher) {
        this.invokedDispatcher = dispatcher;
    }

    public final OnBackInvokedDispatcher target() {
        return invokedDispatcher;
    }
}
