/*
 * Unchecked exception that carries only a message.
 */
package unnamed;

public class DataException extends RuntimeException {
    public DataException(String message) {
        super(message);
    }
}
