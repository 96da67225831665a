/*
 * Continuation that completes its delegate with the result, then advances the coordinator's frame
 * state by compare-and-set. After the state change, it calls the frame end hook for the first
 * handler.
 */
package unnamed;

import java.util.Iterator;

public final class FrameCompletionContinuation extends ContinuationBase implements ResultListener {
    public final FrameCoordinator owner;

    public FrameCompletionContinuation(FrameCoordinator coordinator) {
        super((byte) 1);
        this.owner = coordinator;
    }

    @Override
    public final void resumeWith(Object value) {
        ((CompletableResult) this.delegate).complete(ResultState.toState(value));
        FrameCoordinator coordinator = this.owner;
        AtomicRef wrapper = coordinator.frameState;
        Object current;
        FrameState newState;
        // advance the frame state atomically; only the first and third states may complete here
        do {
            current = wrapper.value;
            FrameState currentState = (FrameState) current;
            int ordinal = currentState.ordinal();
            // State 0 moves to FRAME_INFO_COMPLETE and state 2 moves to COMPLETE, and any other
            // state throws. A failed compare-and-set rereads the current state and retries.
            if (ordinal != 0) {
                if (ordinal != 2) {
                    throw new IllegalStateException("Unexpected frame state for " + coordinator + "! State is " + currentState + " ");
                }
                newState = FrameState.COMPLETE;
            } else {
                newState = FrameState.FRAME_INFO_COMPLETE;
            }
        } while (!AtomicRef.UPDATER.compareAndSet(wrapper, current, newState));

        Iterator iterator = coordinator.handlers.iterator();
        if (!iterator.hasNext()) {
            if (newState == FrameState.COMPLETE) {
                Iterator completed = coordinator.handlers.iterator();
                if (completed.hasNext()) {
                    completed.next().getClass();
                    FrameHooks.onFrameEnd();
                }
            }
            return;
        }
        // Only the first handler is touched: getClass throws on a null element before onFrameEnd
        // runs.
        iterator.next().getClass();
        FrameHooks.onFrameEnd();
    }
}
