package unnamed;

/** A callback kept for an output config: index is the output's, callback is told when it is ready. */
public final class CallbackEntry {
    public int index;
    public OutputConfig config;
    public SessionAcquirer callback;
}
