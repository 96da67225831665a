package unnamed;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A SuspendingCollector's channel over a shared flow that keeps the 16 latest interactions,
 * dropping the oldest, so trySend never fails and send never waits (ScopeKt.createState).
 */
public final class InteractionFlow implements CoroutineChannel {
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    @Override
    public final Object trySend(Object value) {
        return events.tryEmit(value);
    }

    @Override
    public final Object send(Object value, Continuation continuation) {
        return events.emit(value, continuation);
    }
}
