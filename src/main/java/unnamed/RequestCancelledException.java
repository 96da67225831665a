package unnamed;

/** A camera surface request that was cancelled before it was answered. */
public final class RequestCancelledException extends RuntimeException {
    public RequestCancelledException(String message) {
        super(message);
    }
}
