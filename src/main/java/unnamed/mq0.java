package unnamed;

/** Listener of a camera graph. */
public interface mq0 {
}
