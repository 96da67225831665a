package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the activity once its context is available and tells the listeners.
 */
public final class ContextHelper {
    public CopyOnWriteArraySet listeners;
    public BaseActivity context;

    public final void dispatchContextAvailable(BaseActivity context) {
        this.context = context;
        for (Object listener : listeners) {
            ((ContextListener) listener).onContextAvailable(context);
        }
    }

    public final void clearAvailableContext() {
        this.context = null;
    }
}
