/*
 * Keeps a failure cause and a handled flag stored as a volatile int, 1 or 0.
 */
package unnamed;

/**
 * State of a job that completed with an exception; {@code handled} tells whether the
 * exception was already handled.
 */
public class ExceptionalCompletion {
    public static final long HANDLED_OFFSET;
    public final Throwable cause;
    private volatile int _handled$volatile;

    static {
        try {
            // The offset is looked up once, so code holding it can reach the flag through
            // UnsafeAccess.UNSAFE. A failed lookup fails class initialization.
            HANDLED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(
                    ExceptionalCompletion.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    public ExceptionalCompletion(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder(this.getClass().getSimpleName()).append('[').append(this.cause).append(']').toString();
    }

    /**
     * Generic erasure lets this throw any Throwable without declaring it, and it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
