/*
 * Plain holder for an event queue, a sink, two coroutine scopes and optional thread-local state,
 * with no behaviour of its own.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

public final class ThreadContext {

    public ForwardingExecutor eventQueue;

    public Sink2 sink;

    public CoroutineScope primaryHandler;

    public CoroutineScope fallbackHandler;

    public ThreadLocal localState = null;

}
