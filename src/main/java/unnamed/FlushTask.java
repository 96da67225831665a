package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.ChannelsKt;

/**
 * Hands the transports the host now allows (mask, with the connection's sequence) to its
 * SessionHost's commands2, where the transport loop (MessageDispatchCoroutine kind 1) starts and
 * stops them; commands2 keeps only the latest.
 */
public final class FlushTask implements Function0 {
    public StreamConnection connection;
    public int mask;
    public int sequence;

    @Override
    public final Object invoke() {
        SessionHost host = (SessionHost) connection.resolver.target;
        ChannelsKt.trySendBlocking(host.commands2, new Pair(mask, sequence));
        return Unit.INSTANCE;
    }
}
