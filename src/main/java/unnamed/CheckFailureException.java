/*
 * An unchecked argument exception that carries only a message.
 */
package unnamed;

public final class CheckFailureException extends IllegalArgumentException {
    public CheckFailureException(String message) {
        super(message);
    }
}
