/*
 * Callback interface with open, close and release notifications.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onOpen();

    void onClose();

    void onRelease();
}
