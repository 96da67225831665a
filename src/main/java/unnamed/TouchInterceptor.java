package unnamed;

/** Hands each motion event to its filter first (StateContinuation 26). */
public final class TouchInterceptor {
    public EventFilter handler;

    public EventFilter handler() {
        return handler;
    }
}
