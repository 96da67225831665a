/*
 * Lets callers reach the ActivityLifecycle that belongs to an implementing object.
 */
package unnamed;

public interface LifecycleOwner {
    ActivityLifecycle getLifecycle();
}
