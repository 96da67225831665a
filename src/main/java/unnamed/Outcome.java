package unnamed;

/** What an invalidation of a recompose scope (ActionHandle.dispatch) came to. */
public enum Outcome {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}
