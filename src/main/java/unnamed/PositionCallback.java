package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 4: stores a mixer column's bounds (its Node) under its channel, for dropping pads on it.
 */
public final class PositionCallback implements Function1 {
    public final byte kind;
    public DragState dragState;
    public ChannelType channel;

    public PositionCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object node) {
        dragState.bounds.put(channel, node);
        return Unit.INSTANCE;
    }
}
