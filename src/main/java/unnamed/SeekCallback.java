package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A seek on the waveform (the position and whether the drag ended), passed on with the channel.
 */
public final class SeekCallback implements Function2 {
    public final byte kind;
    public TrackListener listener;
    public ChannelType channel;

    public SeekCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object position, Object done) {
        listener.invoke(new KeyValue(channel, position));
        return Unit.INSTANCE;
    }
}
