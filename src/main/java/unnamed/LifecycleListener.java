/*
 * Lifecycle interface whose stop, start and resume callbacks default to doing nothing, so
 * implementers override only what they need.
 */
package unnamed;

public interface LifecycleListener extends LifecycleEventSource {

   default void onStop(LifecycleOwner owner) {}

   default void onStart(LifecycleOwner owner) {}

   default void onResume(LifecycleOwner owner) {}
}
