package unnamed;

import kotlinx.serialization.SerializationException;

/** kotlinx.serialization's SerializationException under the name the code uses. */
public class BaseException extends SerializationException {
    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
