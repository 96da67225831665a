/*
 * Throws an IllegalStateException carrying the given message; it never returns normally.
 */
package unnamed;

public abstract class ErrorHelper {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
