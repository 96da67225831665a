/*
 * Provides one shared exception instance whose stack trace is replaced once, at class load, by
 * QuietException's empty trace.
 */
package unnamed;

public final class CachedThrowable extends QuietException {
    public static final CachedThrowable Instance = new CachedThrowable();

    static {
        Instance.setStackTrace(QuietException.EMPTY_STACK_TRACE);
    }
}
