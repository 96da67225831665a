package unnamed;

/** A failure with a status code; a page load retries on code 3 (TaskDispatcher kind 18). */
public class StatusException extends Exception {
    public final int code;

    public StatusException(int code, String message) {
        super(message);
        this.code = code;
    }
}
