package unnamed;

/** Base of holders shared between threads; adds no members. */
public abstract class ThreadGuard2 {
}
