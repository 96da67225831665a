package unnamed;

import java.util.List;

import com.brariria.app.LinkService;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The notification text of a watched slot, each time its value changes: kind 0 describes a hosted
 * set's peer list, kind 1 a guest connection's status.
 */
public final class SlotWatcher implements Flow, FlowCollector {
    public final byte kind;
    public StateFlow slot;
    /** Set on the copy that collects the slot for one collector. */
    public FlowCollector downstream;

    public SlotWatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        SlotWatcher mapper = new SlotWatcher(kind);
        mapper.downstream = collector;
        return slot.collect(mapper, completion);
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        String text = kind == 0
                ? LinkService.describeHosting((List) value)
                : ScopeKt.describeStatus(((ConnectionStatus) value).state);
        return downstream.emit(text, completion);
    }
}
