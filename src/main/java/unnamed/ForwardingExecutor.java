package unnamed;

/** The event queue a ThreadContext hands work to. */
public interface ForwardingExecutor {
}
