package unnamed;

import kotlin.coroutines.Continuation;

/** The upstream a ForwardingStage reads: collect hands each value to the consumer in turn. */
public interface ChannelSender {
    Object collect(InputConsumer collector, Continuation continuation);
}
