package unnamed;

/**
 * Anything that can be added to an ActivityLifecycle as an observer.
 */
public interface LifecycleEventSource {
}
