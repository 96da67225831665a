/*
 * Contract for a receiving source that can be drained, cancelled with an exception, iterated,
 * peeked or awaited through a continuation; DEFAULT points at the companion instance.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

public interface ReceiveSource extends ResourceCleaner {
    ReceiveSourceCompanion DEFAULT = ReceiveSourceCompanion.INSTANCE;

    Object receiveAll(ResumeHandle handle);

    void cancelWith(CancellationException cancellationException);

    ChannelReceiver iterator();

    Object peekValue();

    Object awaitResult(Continuation emitter);
}
