package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

/**
 * Flow.collect, FlowCollector.emit and ReceiveChannel.receive with an explicit continuation, which Kotlin code cannot pass,
 * and kotlinx's internal exception that ends a collection early.
 */
public final class StreamOps {

    public static Object collect(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    public static Object emit(FlowCollector collector, Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }

    public static Object receive(ReceiveChannel channel, Continuation continuation) {
        return channel.receive(continuation);
    }

    public static Throwable abort(Object owner) {
        return new AbortFlowException(owner);
    }
}
