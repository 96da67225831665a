package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Base of the drag nodes: drag events (oc0) from pointer input queue on eventChannel, which the
 * drag loop reads. orientation null means no drag is collected.
 */
public abstract class GestureNode {
    public Object canDrag;
    public boolean enabled;
    public SuspendingCollector interactionSource;
    public iq1 orientation;
    public boolean attached;
    public CoroutineScope scope;
    public final Channel eventChannel = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);

    public GestureNode(Object canDrag, boolean enabled, SuspendingCollector interactionSource, iq1 orientation) {
        this.canDrag = canDrag;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.orientation = orientation;
    }

    public final CoroutineScope coroutineScope() {
        return scope;
    }

    public abstract void scheduleAfter(long delay);

    public abstract void dispatchResume(TimedFlag stopped);

    public abstract boolean isSuspendable();
}
