package unnamed;

/** Listener of a camera capture session. */
public interface SessionListener {
}
