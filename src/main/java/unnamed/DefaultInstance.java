/*
 * Shared single instance of a ThreadGuard subclass that adds nothing of its own.
 */
package unnamed;

public final class DefaultInstance extends ThreadGuard {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
