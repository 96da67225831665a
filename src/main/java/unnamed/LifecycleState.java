package unnamed;

/**
 * The lifecycle states in order; a state compares greater than the states it has passed.
 */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;
}
