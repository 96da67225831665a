/*
 * A Throwable that carries a message and a kind byte and skips stack capture, so creating one
 * costs little.
 */
package unnamed;

public final class CheapThrowable extends Throwable {
    public final byte kind;

    public CheapThrowable(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public Throwable fillInStackTrace() {
        // Every kind returns this unchanged, so no stack trace is recorded.
        byte kind = this.kind;
        synchronized (this) {
            switch (kind) {
                case 0:
                default:
                    return this;
            }
        }
    }
}
