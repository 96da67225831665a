/*
 * Abstract checked exception whose fillInStackTrace override returns null instead of recording the
 * call stack.
 */
package unnamed;

public abstract class QuietException extends Exception {
    /**
     * True only when the surefire.test.class.path system property is set at the time the class
     * loads.
     */
    public static final boolean isTestRun = System.getProperty("surefire.test.class.path") != null;
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    // Skips capturing a stack trace.
    @Override
    public final Throwable fillInStackTrace() {
        synchronized (this) {
            return null;
        }
    }
}
