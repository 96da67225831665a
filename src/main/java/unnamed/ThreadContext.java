package unnamed;

/**
 * localState starts null until it is assigned.
 */
public final class ThreadContext {

    public ForwardingExecutor eventQueue;

    public Sink2 sink;

    public Handler2 primaryHandler;

    public Handler2 fallbackHandler;

    public ThreadLocal localState = null;

}
