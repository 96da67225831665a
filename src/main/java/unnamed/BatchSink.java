package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A peer's PacketBatcher downstream: kind 0 for blocks asked for again (AckBlockMessage), kind 1
 * for the live batches. A packed batch goes out under the header key; a forced one to every
 * preferred connected endpoint.
 */
public final class BatchSink implements Function3 {
    public final byte kind;
    public Peer peer;

    public BatchSink(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object data, Object force, Object sendTime) {
        this.peer.header.sendViaBestPeer((byte[]) data, ((Number) sendTime).longValue(), (Boolean) force);
        return Unit.INSTANCE;
    }
}
