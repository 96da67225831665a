/*
 * Cancels this input through the dispatcher it was added to. If it is not yet queued, it is added
 * first. When it is the dispatcher's active input in mode -1, that state is cleared and the
 * pending or popped handler runs (or, if none, the callbacks' target runnable), then the state
 * flow is set to idle. Without a dispatcher, only a warning is logged.
 */
package unnamed;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class CancellableDispatch {
    public boolean queued;
    public Owner dispatcher;

    public final void cancel() {
        Owner owner = this.dispatcher;
        if (owner != null) {
            // An unqueued input is registered with the owner before the active-input check below.
            if (!this.queued) {
                owner.add(this, null);
            }
            DispatchState dispatchState = (DispatchState) owner.registry;
            Callbacks callbacks = (Callbacks) owner.callbacks;
            dispatchState.getClass();
            // Matches only when this object is the active input and mode is -1; otherwise only the
            // queued flag is reset.
            if (equals(dispatchState.activeInput) && -1 == dispatchState.mode) {
                InputHandler handlerPop = dispatchState.pending;
                if (handlerPop == null) {
                    handlerPop = dispatchState.pop(-1);
                }
                // The state is cleared before the handler or fallback runs, so either one sees
                // mode 0 and no active input.
                dispatchState.pending = null;
                dispatchState.mode = 0;
                dispatchState.activeInput = null;
                if (handlerPop == null) {
                    ((DataSource) callbacks.target).runnable.run();
                } else {
                    handlerPop.handle();
                }
                MutableStateFlow eventSink2 = dispatchState.state;
                IdleState idleState = IdleState.INSTANCE;
                eventSink2.getClass();
                eventSink2.setValue(idleState);
            }
            this.queued = false;
            return;
        }
        ErrorUtils.warn("This input is not added to any dispatcher.");
    }

    public void setQueued(boolean z) {
    }
}
