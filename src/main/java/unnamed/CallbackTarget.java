package unnamed;

/** Takes the payloads a CallbackRunnable hands on. */
public interface CallbackTarget {
    void accept(Payload data);
}
