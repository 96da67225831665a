package unnamed;

/**
 * Where a guest's session hands what the host sends on: the set handed over to it (SessionArgs,
 * localEndpoint) or the invite of the set's new host (Encoders, remoteEndpoint).
 */
public interface SessionSink {
    void submit(Object request);
}
