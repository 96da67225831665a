/*
 * Tracks the owner's state and each observer's own state, keyed in insertion order.
 * handleLifecycleEvent and moveTo set the owner's target state; sync then steps each observer one
 * event at a time until it matches, and dispatch hands each event to whichever listener interfaces
 * the observer implements.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The lifecycle of one owner. Observers hear every event on the way to the owner's state, in the
 * order they were added; one added late is first brought up to the current state.
 */
public final class ActivityLifecycle {
    public final LifecycleOwner owner;
    public final boolean enforceMainThread;
    public LifecycleState state = LifecycleState.INITIALIZED;
    public final LinkedHashMap<LifecycleEventSource, LifecycleState> observers = new LinkedHashMap<>();

    public ActivityLifecycle(LifecycleOwner owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }

    /**
     * Checked only when enforceMainThread is set; otherwise calls from any thread pass.
     */
    private void checkThread(String method) {
        if (enforceMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + method + " must be called on the main thread");
        }
    }

    public final void addObserver(LifecycleEventSource observer) {
        checkThread("addObserver");
        // A duplicate add is ignored, so no observer is tracked or stepped twice.
        if (observers.containsKey(observer)) {
            return;
        }
        // A late observer starts from INITIALIZED and sync walks it up one event per step to the
        // current state; after destruction it starts at DESTROYED, so it hears nothing.
        LifecycleState start = state == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED;
        observers.put(observer, start);
        sync(observer);
    }

    public final void removeObserver(LifecycleEventSource observer) {
        checkThread("removeObserver");
        observers.remove(observer);
    }

    public final void handleLifecycleEvent(LifecycleEvent event) {
        checkThread("handleLifecycleEvent");
        moveTo(event.targetState());
    }

    public final void moveTo(LifecycleState next) {
        if (state == next) {
            return;
        }
        // An owner never created cannot go straight to DESTROYED; this throws before state
        // changes.
        if (state == LifecycleState.INITIALIZED && next == LifecycleState.DESTROYED) {
            throw new IllegalStateException("State must be at least CREATED to move to " + next + ", but was " + state
                    + " in component " + owner);
        }
        state = next;
        // Loops over a copy, so a callback that adds or removes observers does not disturb the
        // iteration.
        for (LifecycleEventSource observer : new ArrayList<>(observers.keySet())) {
            sync(observer);
        }
        if (state == LifecycleState.DESTROYED) {
            // Once destroyed, every observer is dropped.
            observers.clear();
        }
    }

    private void sync(LifecycleEventSource observer) {
        while (true) {
            LifecycleState at = observers.get(observer);
            // Stops when the observer was removed during a callback (null) or has caught up.
            if (at == null || at == state) {
                return;
            }
            // Steps up when behind and down when ahead. The new state is recorded before dispatch,
            // so a nested moveTo resumes from that step.
            LifecycleEvent event = at.compareTo(state) < 0 ? LifecycleEvent.upFrom(at) : LifecycleEvent.downFrom(at);
            observers.put(observer, event.targetState());
            dispatch(observer, event);
        }
    }

    private void dispatch(LifecycleEventSource observer, LifecycleEvent event) {
        // An observer implementing both interfaces hears the event through each; LifecycleListener
        // gets only start, resume and stop.
        if (observer instanceof LifecycleListener) {
            LifecycleListener listener = (LifecycleListener) observer;
            if (event == LifecycleEvent.ON_START) {
                listener.onStart(owner);
            } else if (event == LifecycleEvent.ON_RESUME) {
                listener.onResume(owner);
            } else if (event == LifecycleEvent.ON_STOP) {
                listener.onStop(owner);
            }
        }
        if (observer instanceof ResultListener) {
            ((ResultListener) observer).onResult(owner, event);
        }
    }
}
