package unnamed;

/**
 * A window's system-bar controller: T is its implementation for the running API level
 * (InsetsControllerApi30, which holds the window's WindowInsetsController).
 */
public final class n23 {
    public Object T;
}
