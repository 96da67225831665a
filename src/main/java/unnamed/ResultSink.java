package unnamed;

/**
 * Takes a result when it is ready: StateContinuation 27 sets it before telling the listener;
 * TaskAction completes it with whether the session switch went ahead.
 */
public interface ResultSink {
    void set(Object value);

    boolean complete(Object value);
}
