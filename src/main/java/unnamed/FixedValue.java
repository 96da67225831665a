package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

/** Kind 0: a flow of the items of the array in value, in order. */
public final class FixedValue implements Flow {
    public final byte kind;
    public Object value;

    public FixedValue(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        return FlowKt.asFlow((Object[]) value).collect(collector, completion);
    }
}
