/*
 * Base for observers that holds an active flag, an observer list and a copy-on-write list of
 * pending callbacks. Only onUpdate must be implemented; the other hooks do nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObserverHolder {
    public boolean active;
    public final CopyOnWriteArrayList pendingCallbacks;
    public final ArrayList observers;

    public ObserverHolder(boolean active) {
        this.observers = new ArrayList();
        this.active = active;
        this.pendingCallbacks = new CopyOnWriteArrayList();
    }

    public void onStart() {
    }

    public void onAttach(BackEventCompat o) {
    }

    public void onDetach(BackEventCompat o) {
    }

    public abstract void onUpdate();
}
