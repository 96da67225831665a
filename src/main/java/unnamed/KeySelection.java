package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A key shift picked in the key menu, passed on with the channel.
 */
public final class KeySelection implements Function1 {
    public final byte kind;
    public TrackListener listener;
    public ChannelType channel;

    public KeySelection(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object shift) {
        listener.invoke(new KeyValue(channel, shift));
        return Unit.INSTANCE;
    }
}
