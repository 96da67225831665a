/*
 * Serves as the base for tasks registered in an Owner's task set. Subclasses supply run and may
 * override reset, onResult and onUpdate, which do nothing here. Both detach and setActive end by
 * asking the owner's Store to refresh.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class SessionTask {
    public Owner registry;

    public dw2 job;

    public boolean active;

    public void reset() {
    }

    public void onResult(TaskEvent state) {
    }

    public void onUpdate(TaskEvent state) {
    }

    public abstract void run();

    public final void detach() {
        Owner owner = registry;

        if (owner != null
            && ((LinkedHashSet) owner.tasks).remove(this)) {
            Store store = (Store) owner.store;

            // Detaching the store's active task clears active, phase and pending, and reset runs
            // first only when phase is -1.
            if (equals(store.active)) {
                if (store.phase == -1) {
                    reset();
                }

                store.active = null;
                store.phase = 0;

                store.pending = null;
            }

            (store.running).remove(this);
            (store.queued).remove(this);

            registry = null;

            store.refresh();
        }
    }

    public final void setActive(boolean state) {
        // Refresh happens only on a real change and only while the task is registered with a
        // store.
        if (active != state) {
            active = state;

            Owner owner = registry;

            if (owner != null) {
                Store store = (Store) owner.store;

                if (store != null) {
                    store.refresh();
                }
            }
        }
    }
}
