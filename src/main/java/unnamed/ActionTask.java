package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.ChannelsKt;

/**
 * A guest connection's queued tasks by kind. Kind 2: a chunk reassembled (StreamConnection.
 * finishChunk) goes to its SessionHost's message loop (MessageDispatchCoroutine kind 0) as the
 * slot and its bytes.
 */
public final class ActionTask implements Function0 {
    public final byte kind;
    public StreamConnection connection;
    public int chunkId;
    public byte[] data;

    public ActionTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SessionHost host = (SessionHost) connection.resolver.target;
        ChannelsKt.trySendBlocking(host.eventChannel, new Pair(chunkId, data));
        return Unit.INSTANCE;
    }
}
