package unnamed;

/** A guest's connection to the host, in the order its status texts follow. */
public enum ConnectionState {
    CONNECTING,
    JOINING,
    CONNECTED,
    DENIED,
    ENDED,
    LOST
}
