package unnamed;

/**
 * Adds nothing to EventHandler. Any behaviour comes from the interface itself.
 */
public final class NoopHandler implements EventHandler {}
