package unnamed;

/** The error listener a session setup hands to the config it builds. */
public interface StreamConfig extends SessionErrorListener {
}
