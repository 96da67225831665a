/*
 * Exception whose message is the main text, optionally followed by a details line.
 */
package unnamed;

public final class ErrorMessageException extends BaseException {

    public final String message;

    public ErrorMessageException(final String message, final String details) {
        // Details are added on a new line only when they are non-null and not blank, so "Failed"
        // with "code 5" becomes "Failed\ncode 5". The message argument must not be null.
        this(message.concat(details != null && !CharSearch.isBlank(details) ? "\n".concat(details) : ""));
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    public ErrorMessageException(final String message) {
        super(message);
        this.message = message;
    }
}
