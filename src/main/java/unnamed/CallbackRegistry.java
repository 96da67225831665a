package unnamed;

/** Keeps indexed callbacks per output config; completes or drops them. */
public interface CallbackRegistry {
    void addCallback(int index, OutputConfig item, SessionAcquirer value);

    void notifyCallbacks(OutputConfig config);

    void clearCallbacks();
}
