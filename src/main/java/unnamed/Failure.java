/*
 * Wraps a Throwable as a plain value held in the final field exception.
 */
package unnamed;

public final class Failure {
    public final Throwable exception;
    public Failure(Throwable cause) {
        this.exception = cause;
    }
}
