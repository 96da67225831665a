package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A guest connection's queued tasks by kind. Kind 0: an audio block the host sent (StreamConnection.
 * onDatagram) goes to its SessionHost's receiver; expiry is the host's time when it arrived, so a
 * block already due is dropped, and the receiver is queued up to when the last block plays here.
 */
public final class AckTask implements Function0 {
    public final byte kind;
    public StreamConnection connection;
    public AckEntry entry;
    public long expiry;

    public AckTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AudioReceiver receiver = ((SessionHost) connection.resolver.target).networkMonitor;
        if (entry.timestamp >= expiry) {
            // The host's time less its offset from this phone's clock (µs).
            long playsAt = entry.timestamp - connection.transport.rttEstimator.clockOffset;
            synchronized (receiver.lock) {
                if (!receiver.released && playsAt > receiver.queuedUntilMicros) {
                    receiver.queuedUntilMicros = playsAt;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
