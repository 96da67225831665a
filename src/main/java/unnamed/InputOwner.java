package unnamed;

/**
 * Owner of an input session; CameraSessionCoroutine stage 0 disposes it. Only the member that
 * stage calls is declared here; the rest of the class is still to be written from its callers.
 */
public abstract class InputOwner {
    public abstract void dispose();
}
